package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

/**
 * Negative-button listener that only lets the dialog close.
 */
class CacheDialogCancelListener implements DialogInterface.OnClickListener {
    
    final SettingActivity activity;

CacheDialogCancelListener(SettingActivity activity) {
    this.activity = activity;
}
@Override
public void onClick(DialogInterface dialog, int which) {

        }
}
