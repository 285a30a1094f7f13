/*
 * Copies the clicked row of the log dialog to the clipboard, using the current activity as
 * context.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * 日志列表：点击条目，复制到剪贴板
 */
class CopyItemListener implements DialogInterface.OnClickListener {

    final ApiEnvironment environment;
    final List<String> urls;

    CopyItemListener(ApiEnvironment environment, List<String> urls) {
        this.environment = environment;
        this.urls = urls;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = ActivityStack.getInstance().currentActivity();
        // which is the row position, and urls is the same newest-first list the dialog shows, so
        // the index matches.
        String url = urls.get(which);
        environment.copyToClipboard(context, url);
    }
}
