/*
 * Background thread that fetches contact names from the server and appends the user's own IDs on
 * other platforms. It caches the names as bare EaseUsers, persists them, sets the sync flags and
 * notifies listeners. It then asks ContactStore for full profiles, which arrive through
 * ContactsLoadCallback. The thread writes ChatHelper's contactsSynced and syncing fields directly.
 */
package com.belvoro.player.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.belvoro.player.daogen.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ContactSyncThread extends Thread {
    final ChatHelper helper;
    final EMValueCallBack callback;
    ContactSyncThread(ChatHelper helper, EMValueCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public void run() {
        try {
            // Both server calls run before the login check, so a logout during the fetch discards
            // the result. SessionPrefs is not changed on that path.
            List<String> names = EMClient.getInstance().contactManager().getAllContactsFromServer();
            List<String> selfIdsOnOtherPlatform = EMClient.getInstance().contactManager().getSelfIdsOnOtherPlatform();
            if (!helper.isLoggedIn()) {
                helper.contactsSynced = false;
                helper.syncing = false;
                helper.notifySyncStatus(false);
                return;
            }
            // The self IDs are appended to names itself. The list later given to fetchContactInfo
            // and to the callback includes them: 3 contacts plus 1 self ID gives 4 names.
            if (selfIdsOnOtherPlatform.size() > 0) {
                names.addAll(selfIdsOnOtherPlatform);
            }

            Map<String, EaseUser> users = new HashMap<>();
            EaseUser user;
            Iterator<String> it = names.iterator();
            while (it.hasNext()) {
                // The map is keyed by username, so a repeated name yields one user, while names
                // keeps the repeat.
                user = new EaseUser(it.next());
                EaseCommonUtils.setUserInitialLetter(user);
                users.put(user.getUsername(), user);
            }
            // The users go into the cached map, or into a throwaway map when nothing is loaded.
            // The database save covers only the users fetched now.
            helper.getContacts().putAll(users);
            DatabaseManager.saveContacts(new ArrayList<>(users.values()));
            // Flags and listeners report success before the profile fetch starts, so a later
            // profile failure does not undo it.
            SessionPrefs.getInstance().setSyncStatus(true);
            EMLog.d(ChatHelper.TAG, "set contact syn status to true");
            helper.contactsSynced = true;
            helper.syncing = false;
            helper.notifySyncStatus(true);
            helper.getContactStore().fetchContactInfo(names, new ContactsLoadCallback(this));
            if (callback != null) {
                callback.onSuccess(names);
            }
        } catch (HyphenateException e) {
            SessionPrefs.getInstance().setSyncStatus(false);
            helper.contactsSynced = false;
            helper.syncing = false;
            helper.notifySyncStatus(false);
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }
    }
}
