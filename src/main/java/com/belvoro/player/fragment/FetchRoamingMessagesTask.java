/*
 * Pulls a page of history messages from the Hyphenate chat manager into the open conversation,
 * then hands control back to the UI thread to load more local messages.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class FetchRoamingMessagesTask implements Runnable {
    final ChatFragment fragment;

    FetchRoamingMessagesTask(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            List<EMMessage> messages = fragment.conversation.getAllMessages();
            // The fetch asks for fragment.pageSize messages and is anchored at the id of the first
            // message the conversation holds, or at an empty string when it holds none.
            EMClient.getInstance()
                    .chatManager()
                    .fetchHistoryMessages(fragment.conversationId, EaseCommonUtils
                                    .getConversationType(fragment.chatType),
                            fragment.pageSize,
                            messages != null && messages.size() > 0 ?
                                    messages.get(0).getMsgId() : "");
        } catch (HyphenateException e) {
            e.printStackTrace();
        } finally {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(
                        new LoadLocalMessagesTask(this));
            }
        }
    }
}
