/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): listener of the connection state, written from the app's callers.
 * The stand-in calls it on the main thread.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
