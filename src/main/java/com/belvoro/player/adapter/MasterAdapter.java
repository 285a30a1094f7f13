/*
 * Binds MasterItemModel rows into the item_attention layout: avatar, nickname, short summary,
 * online time, and up to four tags split from the good-at text.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.model.MasterItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class MasterAdapter extends RecyclerAdapter<MasterItemModel> {
    public MasterAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindItem(RecyclerViewHolder itemViewHolder, int position) {
        EaseImageView imageView = itemViewHolder.findView(R.id.img_avatar);
        TextView nameView = itemViewHolder.findView(R.id.txt_name);
        TextView infoView = itemViewHolder.findView(R.id.txt_info);
        TextView onlineTimeView = itemViewHolder.findView(R.id.txt_online_time);
        TextView skill1 = itemViewHolder.findView(R.id.txt_skill_1);
        TextView skill2 = itemViewHolder.findView(R.id.txt_skill_2);
        TextView skill3 = itemViewHolder.findView(R.id.txt_skill_3);
        TextView skill4 = itemViewHolder.findView(R.id.txt_skill_4);

        MasterItemModel model = items.get(position);
        ImageLoader.loadAvatar(model.getImage(), imageView, context);
        nameView.setText(model.getNickname());
        infoView.setText(model.getDsShortSummary());
        onlineTimeView.setText(model.getDsOnlineTime());
        // All four tags are hidden first because holders are recycled; otherwise a row with fewer
        // tags would keep tags shown by an earlier row.
        skill1.setVisibility(View.GONE);
        skill2.setVisibility(View.GONE);
        skill3.setVisibility(View.GONE);
        skill4.setVisibility(View.GONE);
        // Empty or null good-at text leaves every tag hidden.
        if(!TextUtils.isEmpty(model.getDsGoodAt())){
            // The text is split on the ideographic comma 、. For example, "a、b、c" gives three
            // parts, which fill tags 1 to 3 while tag 4 stays hidden, and any part after the
            // fourth is not shown. split drops trailing empty parts, so a final 、 adds no blank
            // tag.
            String[] goodAt = model.getDsGoodAt().split("、");
            if(goodAt.length >= 1){
                skill1.setVisibility(View.VISIBLE);
                skill1.setText(goodAt[0]);
            }
            if(goodAt.length >= 2){
                skill2.setVisibility(View.VISIBLE);
                skill2.setText(goodAt[1]);
            }
            if(goodAt.length >= 3){
                skill3.setVisibility(View.VISIBLE);
                skill3.setText(goodAt[2]);
            }
            if(goodAt.length >= 4){
                skill4.setVisibility(View.VISIBLE);
                skill4.setText(goodAt[3]);
            }
        }
    }

    @Override
    public int getItemLayout(int type) {
        return R.layout.item_attention;
    }
}
