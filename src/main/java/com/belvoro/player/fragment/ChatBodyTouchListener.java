/*
 * On any touch of the chat body, hides the keyboard and the input menu's extended container, then
 * returns false so the touch is not consumed.
 */
package com.belvoro.player.fragment;

import android.view.MotionEvent;
import android.view.View;

class ChatBodyTouchListener implements View.OnTouchListener {
    final ChatFragment chatFragment;

    ChatBodyTouchListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        chatFragment.hideKeyboard();
        chatFragment.inputMenu.hideExtendMenuContainer();
        return false;
    }
}
