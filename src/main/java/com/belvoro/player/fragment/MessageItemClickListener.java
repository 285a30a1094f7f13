package com.belvoro.player.fragment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatMessageList;

/**
 * Taps on the chat rows: the failed mark of a sent message asks whether to send it again; bubbles
 * and avatars do nothing.
 */
class MessageItemClickListener implements EaseChatMessageList.MessageListItemClickListener {
    final ChatFragment fragment;

    MessageItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A failed message is resent only after the dialog is confirmed. MessageResendListener
     * receives this listener and the message to act on.
     */
    @Override
    public void onResendClick(EMMessage message) {
        new EaseAlertDialog(fragment.getActivity(), "重发", "确认重发该消息？", null,
                new MessageResendListener(this, message), true).show();
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    /**
     * Long presses and avatar taps have no effect on this screen.
     */
    @Override
    public void onBubbleLongClick(EMMessage message) {
    }

    @Override
    public void onUserAvatarClick(String username) {
    }
}
