/*
 * Adapts the chat input menu's callbacks to ChatFragment: sent text goes to sendTextMessage, while
 * typing, big emoji clicks and press-to-speak touches are left alone.
 */
package com.belvoro.player.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

class ChatInputListener implements EaseChatInputMenu.ChatInputMenuListener {
    final ChatFragment fragment;

    @Override
    public boolean onPressToSpeakBtnTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {
    }

    ChatInputListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void onSendMessage(String content) {
        this.fragment.sendTextMessage(content);
    }

    @Override
    public void onBigExpressionClicked(EaseEmojicon emojicon) {
    }
}
