/*
 * Positive-button handler for the fingerprint-login dialog in SettingActivity; its click body is
 * empty, so the switch is only stored as on by SettingActivity.onActivityResult.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

/**
 * 开启指纹登录窗口监听
 */
class FingerprintConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    FingerprintConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
