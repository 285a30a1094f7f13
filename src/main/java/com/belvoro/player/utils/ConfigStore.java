package com.belvoro.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 配置存储：按文件名打开的 SharedPreferences
 */
public class ConfigStore {

    private final Context context;
    private SharedPreferences prefs;

    /**
     * Uses the application context.
     */
    public ConfigStore() {
        this(Utils.getApp());
    }

    public ConfigStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Opens the private preferences file of that name; later reads and writes go to it. Returns
     * this store.
     */
    public ConfigStore open(String name) {
        // open must be called before any get or put, because prefs is null until then. Opening
        // another name switches this store to that file.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return this;
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * Returns false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background. A read right after sees the new value, but a
        // process kill before the write finishes can lose it.
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
