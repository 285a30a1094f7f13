/*
 * Supplies the empty and retry views for MineAttentionActivity's list. A retry tap reruns the
 * activity's refresh, and the empty view gets the attention-specific blank image and tip text.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.AppUtils;

class AttentionEmptyViewCallback extends AppUtils.SafeClickListener {
    final MineAttentionActivity activity;

    AttentionEmptyViewCallback(MineAttentionActivity mineAttentionActivity) {
        this.activity = mineAttentionActivity;
    }

    @Override
    public void onRetryClick(View view) {
        // Goes through the same onRefresh handler a pull would use, with the activity's own
        // refresh layout.
        this.activity.onRefresh(this.activity.refreshLayout);
    }

    @Override
    public void initEmptyView(View view) {
        ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(R.mipmap.blank_attention);
        ((TextView) view.findViewById(R.id.txt_empty_tip)).setText("还没有过关注~");
    }
}
