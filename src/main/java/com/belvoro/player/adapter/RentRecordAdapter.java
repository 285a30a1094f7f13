/*
 * Shows past rental payments, one row per record with title, duration in days, pay time and
 * amount. The pay time string is turned into milliseconds by TimeUtils.string2Millis and then
 * reformatted with DATE_FORMAT.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.R;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.utils.FormatUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RentRecordAdapter extends RecyclerAdapter<RentRecordModel> {
    /**
     * Static and shared by every instance; used only to format the parsed pay time for display.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());

    public RentRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(RecyclerViewHolder holder, int position) {
        TextView txtTitle = holder.findView(R.id.txt_title);
        TextView txtDur = holder.findView(R.id.txt_record_dur);
        TextView txtDate = holder.findView(R.id.txt_record_date);
        TextView txtMoney = holder.findView(R.id.txt_money);

        RentRecordModel rentRecordModel = items.get(position);

        txtTitle.setText(rentRecordModel.getTitle());
        // The duration is shown as a number with the day unit appended.
        txtDur.setText(rentRecordModel.getDuration() + "天");
        // An empty pay time clears the date text, so a recycled row shows no previous record's date.
        if (!TextUtils.isEmpty(rentRecordModel.getPayAt()))
            txtDate.setText(TimeUtils.millis2String(TimeUtils.string2Millis(rentRecordModel.getPayAt()), DATE_FORMAT));
        else
            txtDate.setText("");
        // The price goes through the same yuan formatter as the rental plan list.
        txtMoney.setText(FormatUtil.formatYuanString(rentRecordModel.getPrice()));
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_rent_record;
    }
}
