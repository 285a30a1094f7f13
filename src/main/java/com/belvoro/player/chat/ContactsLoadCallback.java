/*
 * Receives the profile list from ContactStore.fetchContactInfo and merges it into the contact map
 * and the database via saveContacts, then marks the ContactStore synced. onError does nothing, so
 * the ContactStore synced flag keeps its old value on failure.
 */
package com.belvoro.player.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

class ContactsLoadCallback implements EMValueCallBack<List<EaseUser>> {
    final ContactSyncThread syncThread;
    ContactsLoadCallback(ContactSyncThread syncThread) {
        this.syncThread = syncThread;
    }

    public void onSuccess(List<EaseUser> value) {
        syncThread.helper.saveContacts(value);
        syncThread.helper.getContactStore().setSynced(true);
    }

    public void onError(int error, String errorMsg) {}
}
