/*
 * Negative-button handler for the fingerprint-login dialog in SettingActivity; its click body is
 * empty, so cancelling leaves the stored fingerprint setting off.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

/**
 * 关闭开启指纹窗口监听
 */
class FingerprintCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    FingerprintCancelListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
