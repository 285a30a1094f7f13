/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): the group manager. The app creates and joins no groups, so the local
 * chat store holds none and loading them loads nothing.
 */
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /**
     * Does nothing in this stub, whereas the SDK loads the groups stored on the device into
     * memory.
     */
    public void loadAllGroups() {
    }
}
