/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device, and working only against the vendor's chat cloud): the chat manager,
 * written from the app's callers, working on the local chat store (ChatStore). Sending a message
 * puts it in its conversation and, for a one-to-one chat, hands a copy to the receiving account
 * of this machine, which gets it (onMessageReceived) when it is connected after its next login.
 * Status callbacks and listeners run on the main thread. Groups and chat rooms are not stored, so
 * messages to them fail.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The store holds the conversations of the logged-in account already (each showing its latest
     * message after the login), so there is nothing more to load.
     */
    public void loadAllConversations() {
    }

    /** The conversations of the logged-in account, by id; empty when logged out. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        String user = client.store.getCurrentUser();
        if (user == null) {
            return result;
        }
        synchronized (client.store) {
            for (EMConversation conversation : client.store.user(user).conversations.values()) {
                if (!conversation.hidden) {
                    result.put(conversation.id, conversation);
                }
            }
        }
        return result;
    }

    public EMConversation getConversation(String id) {
        String user = client.store.getCurrentUser();
        if (user == null || id == null) {
            return null;
        }
        synchronized (client.store) {
            EMConversation conversation = client.store.conversation(user, id, null, false);
            return conversation == null || conversation.hidden ? null : conversation;
        }
    }

    /** Null when logged out, or when the conversation does not exist and is not to be created. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        String user = client.store.getCurrentUser();
        if (user == null || id == null) {
            return null;
        }
        synchronized (client.store) {
            EMConversation conversation = client.store.conversation(user, id,
                    type != null ? type : EMConversation.EMConversationType.Chat, createIfNotExists);
            if (conversation != null && conversation.hidden) {
                if (!createIfNotExists) {
                    return null;
                }
                conversation.hidden = false;
                client.store.save();
            }
            return conversation;
        }
    }

    /**
     * Removes the conversation from the lists. With deleteMessages its messages are deleted too;
     * without, they are kept and come back with the conversation. Answers whether it existed.
     */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        String user = client.store.getCurrentUser();
        if (user == null || username == null) {
            return false;
        }
        synchronized (client.store) {
            Map<String, EMConversation> conversations = client.store.user(user).conversations;
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                return false;
            }
            if (deleteMessages) {
                conversations.remove(username);
            } else {
                conversation.hidden = true;
            }
            client.store.save();
            return true;
        }
    }

    /** Unread messages in all conversations of the logged-in account. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * The server history of a conversation is what the store holds, so after the checks the SDK
     * makes there is nothing to fetch: the history is read with EMConversation.loadMoreMsgFromDB.
     */
    public void fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                     String startMsgId) throws HyphenateException {
        // Unlike the SDK's call, which fetches a page of messages from the server and answers it
        // as an EMCursorResult, this one answers nothing and fetches nothing.
        if (client.store.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "user is not logged in");
        }
        if (conversationId == null || conversationId.isEmpty()) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "conversation id is empty");
        }
        if (type == EMConversation.EMConversationType.GroupChat) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no such group: " + conversationId);
        }
        if (type == EMConversation.EMConversationType.ChatRoom) {
            throw new HyphenateException(EMError.CHATROOM_INVALID_ID, "no such chat room: " + conversationId);
        }
    }

    /**
     * Puts the message in its conversation (once, also when it is sent again) with status
     * INPROGRESS; then, on the main thread, it becomes SUCCESS (and is handed to the receiver) or
     * FAIL, and its status callback runs.
     */
    public void sendMessage(final EMMessage message) {
        final String user = client.store.getCurrentUser();
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (user == null) {
            finish(message, EMError.USER_NOT_LOGIN, "user is not logged in");
            return;
        }
        if (message.from == null) {
            message.from = user;
        }
        final int error;
        final String errorText;
        if (message.to == null || message.to.isEmpty()) {
            error = EMError.INVALID_USER_NAME;
            errorText = "no receiver";
        } else if (message.chatType == EMMessage.ChatType.GroupChat) {
            error = EMError.GROUP_INVALID_ID;
            errorText = "no such group: " + message.to;
        } else if (message.chatType == EMMessage.ChatType.ChatRoom) {
            error = EMError.CHATROOM_INVALID_ID;
            errorText = "no such chat room: " + message.to;
        } else if (message.body instanceof EMImageMessageBody
                && !new File(((EMImageMessageBody) message.body).getLocalUrl()).exists()) {
            error = EMError.FILE_NOT_FOUND;
            errorText = "image file not found";
        } else {
            error = 0;
            errorText = null;
        }
        if (message.to != null && !message.to.isEmpty()) {
            synchronized (client.store) {
                client.store.conversation(user, message.conversationId(), conversationType(message.chatType), true)
                        .add(message);
                client.store.save();
            }
        }
        if (error != 0) {
            finish(message, error, errorText);
            return;
        }
        client.postOnMain(new Runnable() {
            @Override
            public void run() {
                synchronized (client.store) {
                    message.setStatus(EMMessage.Status.SUCCESS);
                    if (!message.to.equals(message.from)) {
                        client.store.user(message.to).inbox.add(message.copyForReceiver());
                    }
                    client.store.save();
                }
                // Here the status callback runs on the main thread. The SDK calls it on a thread
                // of its own, so callers that touch views must switch threads there.
                EMCallBack callback = message.messageStatusCallback;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private void finish(final EMMessage message, final int error, final String errorText) {
        client.postOnMain(new Runnable() {
            @Override
            public void run() {
                synchronized (client.store) {
                    message.setStatus(EMMessage.Status.FAIL);
                    client.store.save();
                }
                EMCallBack callback = message.messageStatusCallback;
                if (callback != null) {
                    callback.onError(error, errorText);
                }
            }
        });
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /** On the main thread, when the logged-in account connects: its waiting messages arrive. */
    void deliverInbox() {
        String user = client.store.getCurrentUser();
        if (user == null) {
            return;
        }
        List<EMMessage> received = new ArrayList<>();
        synchronized (client.store) {
            ChatStore.UserData data = client.store.user(user);
            if (data.inbox.isEmpty()) {
                return;
            }
            for (EMMessage message : data.inbox) {
                // a message sent again arrives once
                if (client.store.conversation(user, message.conversationId(), conversationType(message.chatType), true)
                        .add(message)) {
                    received.add(message);
                }
            }
            data.inbox.clear();
            client.store.save();
        }
        if (received.isEmpty()) {
            return;
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(new ArrayList<>(received));
        }
    }
}
