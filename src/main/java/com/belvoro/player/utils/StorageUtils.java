package com.belvoro.player.utils;

import android.content.Context;

import java.io.File;

/**
 * 存储目录
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The folder name inside the app's external files folder of the given type (for example
     * Environment.DIRECTORY_PICTURES), created when missing; the internal files folder is used
     * when external storage is not available.
     */
    public static File getDir(Context context, String name, String type) {
        File parent = context.getExternalFilesDir(type);
        if (parent == null) {
            // Fallback keeps the type folder inside internal storage, so a path is returned either
            // way.
            parent = new File(context.getFilesDir(), type);
        }
        File dir = new File(parent, name);
        if (!dir.exists()) {
            // A failed mkdirs is not reported; the returned folder then does not exist.
            dir.mkdirs();
        }
        return dir;
    }
}
