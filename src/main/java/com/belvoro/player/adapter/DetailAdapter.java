/*
 * Binds each detail entry into item_text_detail: its name goes into the tip text, and its content,
 * parsed as HTML in legacy mode, goes into the info text.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.belvoro.player.R;
import com.belvoro.player.model.CharacterResultModel;

import java.util.List;

public class DetailAdapter extends RecyclerAdapter<CharacterResultModel.DetailModel> {
    /**
     * 0 colors the tip with c_5271E3 and any other value with c_F9BA49; the single-argument
     * constructor leaves it at 0.
     */
    private int colorMode;

    public DetailAdapter(Context context) {
        super(context);
    }

    public DetailAdapter(Context context, List<CharacterResultModel.DetailModel> items, int colorMode) {
        super(context, items);
        this.colorMode = colorMode;
    }

    @Override
    public void onBindItem(RecyclerViewHolder holder, int position) {
        TextView txt_tip = holder.findView(R.id.txt_tip);
        TextView txt_info = holder.findView(R.id.txt_info);

        CharacterResultModel.DetailModel data = items.get(position);

        txt_tip.setText(data.getName());
        txt_info.setText(HtmlCompat.fromHtml(data.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // The color is set in both branches because recycled holders would otherwise keep the
        // previous item's color.
        if(colorMode == 0){
            txt_tip.setTextColor(ContextCompat.getColor(context, R.color.c_5271E3));
        }else{
            txt_tip.setTextColor(ContextCompat.getColor(context, R.color.c_F9BA49));
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_text_detail;
    }
}
