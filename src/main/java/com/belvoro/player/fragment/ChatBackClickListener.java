/*
 * On click, hides the chat fragment's keyboard first and then sends a back press to its activity.
 */
package com.belvoro.player.fragment;

import android.view.View;

class ChatBackClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    ChatBackClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.hideKeyboard();
        this.fragment.getActivity().onBackPressed();
    }
}
