package com.belvoro.player.utils;

import androidx.annotation.StringRes;

/**
 * Toast 提示，可在任意线程调用
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows a short toast; utilcode posts it to the main thread when called from another one.
     */
    public static void showToast(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    public static void showToastRes(@StringRes int resId) {
        // Same as showToast, with the text taken from the string resource.
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }
}
