/*
 * Reacts to chat connection changes for ChatHelper. On connect it starts a contact sync unless an
 * earlier one succeeded. On disconnect it maps five account-level error codes to reason strings
 * for handleUserException, and any other code is only logged.
 */
package com.belvoro.player.chat;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.EMLog;

class ConnectionStateListener implements EMConnectionListener {
    final ChatHelper helper;
    ConnectionStateListener(ChatHelper helper) {
        this.helper = helper;
    }

    /**
     * syncContacts gets no callback here. ChatHelper's syncing flag keeps repeated connects from
     * starting overlapping syncs.
     */
    public void onConnected() {
        if (helper.contactsSynced) {
            EMLog.d(ChatHelper.TAG, "group and contact already synced with servre");
        } else {
            helper.syncContacts(null);
        }

    }

    /**
     * For example, USER_LOGIN_ANOTHER_DEVICE becomes "conflict", which opens HomeActivity with
     * EM_EXCEPTION set to "conflict".
     */
    public void onDisconnected(final int error) {
        EMLog.d("global listener", "onDisconnect" + error);
        if (error == EMError.USER_REMOVED) {
            helper.handleUserException("account_removed");
        } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
            helper.handleUserException("conflict");
        } else if (error == EMError.SERVER_SERVICE_RESTRICTED) {
            helper.handleUserException("user_forbidden");
        } else if (error == EMError.USER_KICKED_BY_CHANGE_PASSWORD) {
            helper.handleUserException("kicked_by_change_password");
        } else if (error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
            helper.handleUserException("kicked_by_another_device");
        }
    }
}
