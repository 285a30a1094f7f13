package com.belvoro.player.chat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat state kept across starts in its own preferences file. init must run before getInstance
 * is used (ChatHelper.init does it).
 */
public class SessionPrefs {
    private static final String PREFS_NAME = "chat_session";
    private static final String KEY_CONTACT_SYNCED = "contact_synced";

    private static SessionPrefs instance;

    private final SharedPreferences prefs;

    private SessionPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Repeated calls keep the first instance, so the context from the first caller is the one
     * held.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SessionPrefs(context);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static synchronized SessionPrefs getInstance() {
        return instance;
    }

    /**
     * Whether the contact list has been synced with the chat server for the logged-in user.
     */
    public void setSyncStatus(boolean synced) {
        // apply writes to disk in the background, but isSynced sees the new value at once.
        prefs.edit().putBoolean(KEY_CONTACT_SYNCED, synced).apply();
    }

    public boolean isSynced() {
        // Reads false when the flag was never written.
        return prefs.getBoolean(KEY_CONTACT_SYNCED, false);
    }
}
