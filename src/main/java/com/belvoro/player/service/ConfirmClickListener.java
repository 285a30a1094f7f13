/*
 * Handles the upgrade dialog's positive button by starting the package download. For a mandatory
 * update it exits the app through ActivityStack right after the download is started.
 */
package com.belvoro.player.service;

import android.content.DialogInterface;

import com.belvoro.player.utils.ActivityStack;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final AppUpgradeService service;

    ConfirmClickListener(AppUpgradeService service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        service.downloadApk();

        if (service.appInfo.isMustUpdate()) { // 强制更新
            ActivityStack.getInstance().exitApp();
        }
    }
}
