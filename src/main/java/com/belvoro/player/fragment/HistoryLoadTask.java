package com.belvoro.player.fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * Runnable that pulls one page of server history into the chat, then tops up from the local store.
 * Throws nothing out; a failed fetch is only logged, and the local store still fills the page.
 */
class HistoryLoadTask implements Runnable {
    final ChatFragment chatFragment;

    HistoryLoadTask(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void run() {
        try {
            EMClient.getInstance().chatManager().fetchHistoryMessages(chatFragment.conversationId,
                    EaseCommonUtils.getConversationType(chatFragment.chatType),
                    chatFragment.pageSize,
                    "");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        final List<EMMessage> msgs = chatFragment.conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Only loads from the database when the store holds more than is in memory and the
        // page is not yet full. Example: pageSize 20, 7 in memory, 50 in total, so 13 more are
        // loaded.
        if (msgCount < chatFragment.conversation.getAllMsgCount() && msgCount < chatFragment.pageSize) {
            String msgId = null;
            // A null or empty list leaves msgId null, so the load starts without an anchor
            // message.
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            chatFragment.conversation.loadMoreMsgFromDB(msgId, chatFragment.pageSize - msgCount);
        }

        // Runs even when nothing new was loaded, so the list always jumps to the last message.
        chatFragment.messageList.refreshSelectLast();

    }
}
