/*
 * Binds shop products into item_shop_product rows: the cover image loads through ImageLoader, the
 * name is shown as is, the price is formatted by FormatUtil.formatYuanString, and the remaining
 * stock is shown after a fixed prefix.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.ShopItemModel;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class ShopAdapter extends RecyclerAdapter<ShopItemModel> {

    @Override
    public void onBindItem(RecyclerViewHolder holder, int position) {
        ImageView img_cover = holder.findView(R.id.img_cover);
        TextView txt_name = holder.findView(R.id.txt_name);
        TextView txt_price = holder.findView(R.id.txt_price);
        TextView txt_stock = holder.findView(R.id.txt_stoke);

        ShopItemModel model = items.get(position);

        ImageLoader.loadImage(model.getImage(), img_cover, context);

        txt_name.setText(model.getName());
        txt_price.setText(FormatUtil.formatYuanString(model.getPrice()));
        // Number and unit are joined with no space after the 剩余 prefix, so num 3 with unit kg
        // shows as 剩余3kg.
        txt_stock.setText("剩余" + model.getNum() + model.getUnit());
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_shop_product;
    }

    public ShopAdapter(Context context) {
        super(context);
    }
}
