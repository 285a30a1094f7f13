/*
 * Handles incoming chat events for ChatHelper. Each received message raises a notification only
 * while no EaseUI activity is in the foreground. One "action_message_changed" broadcast follows
 * the whole batch, whatever its size. Command messages and message changes are only logged, and
 * the other callbacks do nothing.
 */
package com.belvoro.player.chat;

import android.content.Intent;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;

import java.util.List;

/**
 * Message event listeners registered in ChatHelper;
 */
class MessageEventListener implements EMMessageListener {
    final ChatHelper helper;
    MessageEventListener(ChatHelper helper) {
        this.helper = helper;
    }

    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            EMLog.d(ChatHelper.TAG, "onMessageReceived id : " + message.getMsgId());
            // The check runs per message. While an activity is visible, no notification is raised
            // and the screen depends on the broadcast.
            if (!helper.easeUI.hasForegroundActivies()) {
                helper.getNotifier().notify(message);
            }
        }
        helper.localBroadcastManager.sendBroadcast(new Intent("action_message_changed"));
    }

    public void onMessageDelivered(List<EMMessage> messages) {}

    public void onMessageRecalled(List<EMMessage> messages) {}

    public void onMessageChanged(EMMessage message, Object change) {
        EMLog.d(ChatHelper.TAG, "change:");
        EMLog.d(ChatHelper.TAG, "change:" + change);
    }

    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            EMLog.d(ChatHelper.TAG, "receive command message");
            // The cast assumes every message in this callback carries a command body.
            EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
            EMLog.d(ChatHelper.TAG, String.format("Command：action:%s,message:%s",
                    body.action(), message.toString()));
        }
    }

    public void onMessageRead(List<EMMessage> messages) {}
}
