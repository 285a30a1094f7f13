package com.belvoro.player.utils;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * 切换到主线程执行
 */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    /**
     * Runs the task on the main thread: at once when already there, otherwise posted.
     */
    public static void post(Runnable runnable) {
        // On the main thread the task runs before post returns.
        ThreadUtils.runOnUiThread(runnable);
    }
}
