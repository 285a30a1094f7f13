/*
 * Handles a tap on an entry in the attention list, using the MasterItemModel found at that adapter
 * position. A chat opens only when two things hold: the last stored local user has a value that
 * parses to a date-time later than now, and the entry's isFocusedOn equals 1. Before the chat
 * opens, the entry is added as a contact locally and through the EMClient contact manager if it is
 * not already known, and an analytics event is logged. In every other case MasterLinkActivity
 * opens for the entry instead.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.belvoro.player.activity.ChatActivity;
import com.belvoro.player.activity.MasterLinkActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.chat.ChatHelper;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.model.MasterItemModel;
import com.belvoro.player.utils.FormatUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class AttentionItemClickListener extends RecyclerItemClickListener {
    final MineAttentionActivity activity;

    AttentionItemClickListener(MineAttentionActivity mineAttentionActivity) {
        this.activity = mineAttentionActivity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        boolean chatAllowed;
        // The position indexes the adapter's current item list directly, so it must match what the
        // adapter is showing.
        MasterItemModel masterItemModel = this.activity.adapter.getItems().get(position);
        LocalDataModel lastLocalUser = DatabaseManager.getLastLocalUser();
        // chatting needs a stored date of the local user that still lies in the future
        if (lastLocalUser == null || TextUtils.isEmpty(lastLocalUser.getCity())) {
            chatAllowed = false;
        } else {
            try {
                // Example: a stored value that parses to a moment one hour ahead gives true, while
                // one in the past gives false; a value that fails to parse is caught below and
                // also blocks chat.
                chatAllowed = FormatUtil.DATE_TIME_FORMAT.parse(lastLocalUser.getCity()).after(new Date());
            } catch (ParseException e) {
                ParseException parseException = e;
                parseException.printStackTrace();
                chatAllowed = false;
            }
        }
        // If either check fails, MasterLinkActivity opens with the entry's msid and image. Any
        // isFocusedOn value other than 1, including 0, counts as not followed.
        if (!chatAllowed || masterItemModel.getIsFocusedOn() != 1) {
            MasterLinkActivity.start(this.activity.currentActivity, masterItemModel.getMsid(), masterItemModel.getImage());
        } else {
            if (!ChatHelper.getInstance().getContacts().containsKey(masterItemModel.getEmId())) {
                EaseUser easeUser = new EaseUser(masterItemModel.getEmId());
                easeUser.setNickname(masterItemModel.getNickname());
                easeUser.setAvatar(masterItemModel.getImage());
                // The contact is saved locally before the server request, so a failing addContact
                // still leaves the local entry in place.
                ChatHelper.getInstance().saveContact(easeUser);
                try {
                    EMClient.getInstance().contactManager().addContact(masterItemModel.getEmId(), "问诊");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
            // The chat starts and the event is logged even when addContact threw above, because
            // that exception is only printed.
            ChatActivity.start(this.activity.currentActivity, masterItemModel.getEmId());
            Map<String, String> attributes = new HashMap<>();
            attributes.put("em_id", masterItemModel.getEmId());
            attributes.put("name", masterItemModel.getNickname());
            MobclickAgent.onEvent(this.activity.currentActivity, "dx_ev_chat_master", attributes);
        }
    }
}
