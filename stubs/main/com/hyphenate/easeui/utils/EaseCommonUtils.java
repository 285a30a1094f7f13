/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): helpers of the kit used
 * by the app: a message's digest (the text shown in lists and notifications), the conversation
 * type for the kit's chat type numbers (1 one-to-one, 2 group, 3 chat room) and a contact's
 * initial letter.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.icu.text.Transliterator;
import android.os.Build;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Locale;

public class EaseCommonUtils {

    /**
     * The context is not used in this stub, which returns fixed Chinese labels; EaseUI reads these
     * labels from its string resources.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else {
            return EMConversation.EMConversationType.ChatRoom;
        }
    }

    /**
     * The upper-case first letter of the nickname (of its pinyin for Chinese characters, where the
     * platform can transliterate them), "#" when it does not start with a letter.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = user.getNickname();
        String letter = "#";
        if (name != null && !name.trim().isEmpty()) {
            String first = name.trim().substring(0, name.trim().offsetByCodePoints(0, 1));
            if (Build.VERSION.SDK_INT >= 29) {
                first = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first).trim();
            }
            if (!first.isEmpty()) {
                char c = Character.toUpperCase(first.charAt(0));
                if (c >= 'A' && c <= 'Z') {
                    letter = String.valueOf(c).toUpperCase(Locale.ROOT);
                }
            }
        }
        user.setInitialLetter(letter);
    }
}
