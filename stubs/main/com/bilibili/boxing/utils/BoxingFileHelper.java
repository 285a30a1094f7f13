/*
 * Stand-in for Boxing (not served by any registry here): the folder for crop output.
 */
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    private BoxingFileHelper() {
    }

    /**
     * The "boxing" folder in the app's external cache (or internal cache when there is no external
     * storage), created if needed; null when it cannot be had.
     */
    public static String getCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        if (base == null) {
            return null;
        }
        File dir = new File(base, "boxing");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
