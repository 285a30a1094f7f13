/*
 * Binds name entries into the item_name_info layout: simplified and traditional forms in a Chinese
 * font, a score, and five grid values. Position 0 opens a section with a white heading over a
 * visible backdrop, and position 3 opens a second section with dark heading text. Rows 1 and 2
 * therefore fall under the first heading, and rows after 3 fall under the second.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.model.NameChildListModel;
import com.belvoro.player.utils.ViewUtils;

public class NameAdapter extends RecyclerAdapter<NameChildListModel.NameListModel> {
    public NameAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(RecyclerViewHolder itemViewHolder, int position) {
        View view_back = itemViewHolder.findView(R.id.view_back);
        TextView txt_head = itemViewHolder.findView(R.id.txt_head);
        TextView txt_name_simplified = itemViewHolder.findView(R.id.txt_name_simplified);
        TextView txt_name_traditional = itemViewHolder.findView(R.id.txt_name_traditional);
        TextView txt_scroe = itemViewHolder.findView(R.id.txt_scroe);
        TextView txtTgrid = itemViewHolder.findView(R.id.txt_tgrid);
        TextView txtRgrid = itemViewHolder.findView(R.id.txt_rgrid);
        TextView txtDgrid = itemViewHolder.findView(R.id.txt_dgrid);
        TextView txtZgrid = itemViewHolder.findView(R.id.txt_zgrid);
        TextView txtWgrid = itemViewHolder.findView(R.id.txt_wgrid);

        NameChildListModel.NameListModel model = items.get(position);
        ViewUtils.setChineseFont(txt_name_simplified);
        txt_name_simplified.setText(model.getName());
        ViewUtils.setChineseFont(txt_name_traditional);
        txt_name_traditional.setText(model.getTrans());
        // Joining each number with an empty string makes text. An int passed straight to setText
        // would instead be read as a string resource id.
        txt_scroe.setText(model.getScore() + "");
        txtTgrid.setText(model.getTgrid() + "");
        txtRgrid.setText(model.getRgrid() + "");
        txtDgrid.setText(model.getDgrid() + "");
        txtZgrid.setText(model.getZgrid() + "");
        txtWgrid.setText(model.getWgrid() + "");

        if (position == 0) {
            view_back.setVisibility(View.VISIBLE);
            txt_head.setVisibility(View.VISIBLE);
            txt_head.setText("最佳姓名");
            txt_head.setTextColor(Color.WHITE);
        } else if (position == 3) {
            // INVISIBLE hides the backdrop but keeps its space in the layout, while the other rows
            // use GONE and give that space back.
            view_back.setVisibility(View.INVISIBLE);
            txt_head.setVisibility(View.VISIBLE);
            txt_head.setText("推荐姓名");
            txt_head.setTextColor(ContextCompat.getColor(context, R.color.c_424A4C));
        } else {
            // Both views are reset here because a recycled holder may come from row 0 or row 3
            // with its heading still shown.
            view_back.setVisibility(View.GONE);
            txt_head.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemLayout(int type) {
        return R.layout.item_name_info;
    }
}
