/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): the SDK's logger, writing to android.util.Log. Debug and info lines are
 * written only in debug mode (EMClient.setDebugMode).
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static volatile boolean debugMode = false;

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debugMode) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
