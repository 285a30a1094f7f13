/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): the push manager. The nickname shown in pushes is kept in the local chat
 * store for the logged-in account.
 */
package com.hyphenate.chat;

public class EMPushManager {
    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** Answers false when no account is logged in. */
    public boolean updatePushNickname(String nickname) {
        String user = client.store.getCurrentUser();
        if (user == null) {
            return false;
        }
        synchronized (client.store) {
            client.store.user(user).pushNickname = nickname;
            client.store.save();
        }
        return true;
    }
}
