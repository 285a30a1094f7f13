/*
 * Supplies notification content for EaseUI's notifier. getDisplayedText builds "sender: digest"
 * text, and getLaunchIntent opens ChatActivity for the message's conversation. getLatestText and
 * getTitle return null, and getSmallIcon returns 0.
 */
package com.belvoro.player.chat;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.belvoro.player.activity.ChatActivity;

class NotificationInfoImpl implements EaseNotifier.EaseNotificationInfoProvider {
    final ChatHelper helper;
    NotificationInfoImpl(ChatHelper helper) {
        this.helper = helper;
    }

    public String getDisplayedText(EMMessage message) {
        String ticker = EaseCommonUtils.getMessageDigest(message, helper.context);
        if (message.getType() == EMMessage.Type.TXT) {
            // Only text messages are rewritten. Every bracketed token of 2 or 3 characters becomes
            // the fixed label, so "hi [ab]" changes, while "[abcd]" with 4 characters stays.
            ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
        }
        EaseUser user = helper.getContact(message.getFrom());
        // Uses the contact's nickname when getContact returns a user, and falls back to the raw
        // sender ID on null.
        return (user != null) ? (user.getNickname() + ": " + ticker) : (message.getFrom() + ": " + ticker);
    }

    public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
        return null;
    }

    public String getTitle(EMMessage message) {
        return null;
    }

    public int getSmallIcon(EMMessage message) {
        return 0;
    }

    /**
     * A one-to-one Chat uses the sender as userId and chatType 1. A GroupChat uses the recipient
     * and 2. Any other chat type uses the recipient and 3.
     */
    public Intent getLaunchIntent(EMMessage message) {
        final Intent intent = new Intent(helper.context, ChatActivity.class);
        final EMMessage.ChatType chatType = message.getChatType();
        if (chatType == EMMessage.ChatType.Chat) {
            intent.putExtra("userId", message.getFrom());
            intent.putExtra("chatType", 1);
        } else {
            intent.putExtra("userId", message.getTo());
            if (chatType == EMMessage.ChatType.GroupChat) {
                intent.putExtra("chatType", 2);
            } else {
                intent.putExtra("chatType", 3);
            }
        }
        return intent;
    }
}
