/*
 * Handles the upgrade dialog's negative button. It dismisses the dialog, and when the server marks
 * the update as mandatory it exits the whole app, so a required update cannot be skipped.
 */
package com.belvoro.player.service;

import android.content.DialogInterface;

import com.belvoro.player.utils.ActivityStack;

class CancelClickListener implements DialogInterface.OnClickListener {
    final AppUpgradeService service;

    CancelClickListener(AppUpgradeService service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (service.appInfo.isMustUpdate()) { // 强制更新
            ActivityStack.getInstance().exitApp();
        }
    }
}
