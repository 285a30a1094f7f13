package com.belvoro.player.utils;

import android.content.DialogInterface;

/** 查看请求日志按钮的点击事件 */
class LogListListener implements DialogInterface.OnClickListener {
    final ApiEnvironment environment;

    LogListListener(ApiEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the request log whichever button was pressed.
        environment.showLogDialog();
    }
}
