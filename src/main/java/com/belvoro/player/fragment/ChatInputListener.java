package com.belvoro.player.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

/**
 * Only sending text is handled; returning false from the speak touch handler leaves that touch
 * unconsumed.
 */
class ChatInputListener implements EaseChatInputMenu.ChatInputMenuListener {
    final ChatFragment fragment;

    @Override
    public boolean onPressToSpeakBtnTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onTyping(CharSequence charSequence, int i2, int i3, int i4) {
    }

    ChatInputListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void onSendMessage(String str) {
        this.fragment.sendTextMessage(str);
    }

    @Override
    public void onBigExpressionClicked(EaseEmojicon easeEmojicon) {
    }
}
