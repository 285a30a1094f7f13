package com.belvoro.player.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * 状态栏
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Lets the content draw under a fully transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        // Acts on this activity's window only.
        BarUtils.transparentStatusBar(activity);
    }
}
