/*
 * Lists rental plans, showing each plan's duration, price and the date the membership would run
 * until, and highlights one selected row. displayMode picks which stored date the expiry counts
 * from, falling back to the time the adapter was created. The setters change state without
 * notifying, so callers must refresh the list themselves.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.utils.FormatUtil;

import java.text.ParseException;
import java.util.Date;

public class RentListAdapter extends RecyclerAdapter<RentModel> {
    private String baseDate;

    /**
     * Row 0 is selected until setSelectedPosition changes it.
     */
    private int selectedIndex = 0;

    private int displayMode = 0;

    private String startDate;

    /**
     * Captured once at construction and used as the fallback start.
     */
    private Date now = new Date();


    public RentListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(RecyclerViewHolder holder, int position) {
        TextView txtDur = holder.findView(R.id.txt_dur);
        TextView txtInfo = holder.findView(R.id.txt_info);
        TextView txtPrice = holder.findView(R.id.txt_price);

        RentModel rentModel = items.get(position);

        txtDur.setText(rentModel.getDuration() + "天");
        if (displayMode == 0) {
            if (TextUtils.isEmpty(startDate)) {
                // Expiry is the start time plus duration days in milliseconds. The long cast
                // avoids int overflow: 30 days is 2,592,000,000 ms, above Integer.MAX_VALUE.
                txtInfo.setText("会员期至 " + FormatUtil.DATE_FORMAT.format(new Date(now.getTime() + (long)rentModel.getDuration() * 24 * 3600 * 1000)));
            } else {
                try {
                    // The stored date is parsed with DATE_TIME_FORMAT but shown with DATE_FORMAT;
                    // if parsing fails, the trace is printed and txtInfo is not set in this bind.
                    Date date = FormatUtil.DATE_TIME_FORMAT.parse(startDate);
                    txtInfo.setText("会员期至 " + FormatUtil.DATE_FORMAT.format(new Date(date.getTime() + (long)rentModel.getDuration() * 24 * 3600 * 1000)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        } else if (displayMode == 1) {
            // Mode 1 counts from baseDate instead of startDate; any other mode leaves txtInfo
            // untouched.
            if (TextUtils.isEmpty(baseDate)) {
                txtInfo.setText("会员期至 " + FormatUtil.DATE_FORMAT.format(new Date(now.getTime() + (long)rentModel.getDuration() * 24 * 3600 * 1000)));
            } else {
                try {
                    Date date = FormatUtil.DATE_TIME_FORMAT.parse(baseDate);
                    txtInfo.setText("会员期至 " +FormatUtil.DATE_FORMAT.format(new Date(date.getTime() + (long)rentModel.getDuration() * 24 * 3600 * 1000)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        }
        txtPrice.setText(FormatUtil.formatYuanString(rentModel.getPrice()));
        // Selection is shown through the selected state of rl_content.
        holder.findView(R.id.rl_content).setSelected(selectedIndex == position);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_rent_list;
    }

    public void setSelectedPosition(int index) {
        // Same or out-of-range indexes are ignored. Otherwise both the old and the new row are
        // rebound, so moving from 0 to 2 refreshes rows 0 and 2 only.
        if (selectedIndex == index) {
            return;
        }
        if (index < 0 || index >= items.size()) {
            return;
        }
        int oldSelectedIndex = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(oldSelectedIndex);
        notifyItemChanged(selectedIndex);
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    public void setBaseDate(String baseDate) {
        this.baseDate = baseDate;
    }

}
