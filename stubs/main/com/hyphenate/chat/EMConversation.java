/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): a conversation of the local chat store, written from the app's callers.
 * All its messages are stored (the "database" of the SDK, persisted by the store); the messages
 * "in memory" are the newest part of them: the latest message when the conversation is loaded,
 * plus what is sent or received since and what loadMoreMsgFromDB pages in.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final ChatStore store;
    final String id;
    final EMConversationType type;
    /** All stored messages, oldest first. */
    final List<EMMessage> messages = new ArrayList<>();
    /** Index of the first message held in memory. */
    int memoryStart;
    /** Set by deleteConversation(id, false): hidden from the lists, messages kept. */
    boolean hidden;

    EMConversation(ChatStore store, String id, EMConversationType type) {
        this.store = store;
        this.id = id;
        this.type = type;
    }

    /** Memory holds only the latest message again, as after a fresh load. */
    void resetMemory() {
        memoryStart = Math.max(0, messages.size() - 1);
    }

    /** Adds the message unless one with its id is stored already; answers whether it was added. */
    boolean add(EMMessage message) {
        for (EMMessage m : messages) {
            if (m.msgId.equals(message.msgId)) {
                return false;
            }
        }
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).msgTime > message.msgTime) {
            i--;
        }
        messages.add(i, message);
        // A message that arrives now is shown, even when it is older than the memory window.
        if (i < memoryStart) {
            memoryStart = i;
        }
        hidden = false;
        return true;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    /** The messages in memory, oldest first. */
    public List<EMMessage> getAllMessages() {
        synchronized (store) {
            return new ArrayList<>(messages.subList(memoryStart, messages.size()));
        }
    }

    /** The number of all stored messages, in memory or not. */
    public int getAllMsgCount() {
        synchronized (store) {
            return messages.size();
        }
    }

    /**
     * Pages in up to pageSize stored messages older than the message startMsgId (the newest ones
     * when it is null or empty) and answers them, oldest first. An unknown id answers an empty list.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (store) {
            int end;
            if (startMsgId == null || startMsgId.isEmpty()) {
                end = messages.size();
            } else {
                end = indexOf(startMsgId);
                if (end < 0) {
                    return new ArrayList<>();
                }
            }
            int start = Math.max(0, end - Math.max(0, pageSize));
            if (start < memoryStart) {
                memoryStart = start;
            }
            return new ArrayList<>(messages.subList(start, end));
        }
    }

    public EMMessage getLastMessage() {
        synchronized (store) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public EMMessage getMessage(String msgId, boolean markAsRead) {
        synchronized (store) {
            int i = indexOf(msgId);
            if (i < 0) {
                return null;
            }
            EMMessage message = messages.get(i);
            if (markAsRead && message.unread) {
                message.unread = false;
                store.save();
            }
            return message;
        }
    }

    public int getUnreadMsgCount() {
        synchronized (store) {
            int count = 0;
            for (EMMessage m : messages) {
                if (m.unread) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (store) {
            boolean changed = false;
            for (EMMessage m : messages) {
                if (m.unread) {
                    m.unread = false;
                    changed = true;
                }
            }
            if (changed) {
                store.save();
            }
        }
    }

    public void markMessageAsRead(String msgId) {
        getMessage(msgId, true);
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
