/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): listener of message events of the local chat store, written from the app's callers.
 * The stand-in calls it on the main thread.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
