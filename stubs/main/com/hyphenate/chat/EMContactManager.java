/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device, and working only against the vendor's chat cloud): the contact manager,
 * written from the app's callers, working on the local chat store (ChatStore). A contact request
 * is accepted at once when the options accept invitations always (both accounts become contacts
 * and onContactAdded runs); otherwise it waits for the invited account, which gets
 * onContactInvited when it is connected after its next login. Listeners run on the main thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMContactManager {
    private final EMClient client;
    private final List<EMContactListener> contactListeners = new CopyOnWriteArrayList<>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void setContactListener(EMContactListener listener) {
        if (listener != null && !contactListeners.contains(listener)) {
            contactListeners.add(listener);
        }
    }

    private String requireUser() throws HyphenateException {
        String user = client.store.getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "user is not logged in");
        }
        return user;
    }

    public void addContact(final String username, String reason) throws HyphenateException {
        String user = requireUser();
        if (username == null || username.trim().isEmpty()) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "username is empty");
        }
        if (username.equals(user)) {
            throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "cannot add oneself as a contact");
        }
        synchronized (client.store) {
            ChatStore.UserData data = client.store.user(user);
            if (data.contacts.contains(username)) {
                return;
            }
            if (!client.getOptions().getAcceptInvitationAlways()) {
                client.store.user(username).invitations.add(new String[]{user, reason});
                client.store.save();
                return;
            }
            data.contacts.add(username);
            client.store.user(username).contacts.add(user);
            client.store.save();
        }
        client.postOnMain(new Runnable() {
            @Override
            public void run() {
                for (EMContactListener listener : contactListeners) {
                    listener.onContactAdded(username);
                }
            }
        });
    }

    /** The contacts of the logged-in account (a new list the caller may change). */
    public List<String> getAllContactsFromServer() throws HyphenateException {
        String user = requireUser();
        synchronized (client.store) {
            return new ArrayList<>(client.store.user(user).contacts);
        }
    }

    /**
     * The ids of the logged-in account on its other devices: the store has no other devices, so
     * the list is empty after the login check.
     */
    public List<String> getSelfIdsOnOtherPlatform() throws HyphenateException {
        requireUser();
        // The SDK fetches these ids from its server; this stub answers an empty list whenever an
        // account is logged in.
        return new ArrayList<>();
    }

    /** On the main thread, when the logged-in account connects: its waiting requests arrive. */
    void deliverInvitations() {
        String user = client.store.getCurrentUser();
        if (user == null) {
            return;
        }
        List<String[]> invitations;
        synchronized (client.store) {
            ChatStore.UserData data = client.store.user(user);
            invitations = new ArrayList<>(data.invitations);
            data.invitations.clear();
            if (!invitations.isEmpty()) {
                client.store.save();
            }
        }
        for (String[] invitation : invitations) {
            for (EMContactListener listener : contactListeners) {
                listener.onContactInvited(invitation[0], invitation[1]);
            }
        }
    }
}
