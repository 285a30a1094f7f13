/*
 * Fills the conversation list's empty-state view with a fixed image and a fixed tip text; the
 * error-view hook does nothing.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.AppUtils.SafeClickListener;

class ConversationEmptyViewCallback extends SafeClickListener {
    final ConversationListFragment fragment;

    ConversationEmptyViewCallback(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initEmptyView(View view) {
        // Both views are looked up inside the view passed in, so that layout must contain
        // img_empty and txt_empty_tip, or the setters below fail on null.
        ImageView imageView = view.findViewById(R.id.img_empty);
        TextView emptyTip = view.findViewById(R.id.txt_empty_tip);
        imageView.setImageResource(R.mipmap.blank_ask);
        emptyTip.setText("还没有过问诊记录~");
    }

    @Override
    public void bindErrorView(View view) {

    }
}
