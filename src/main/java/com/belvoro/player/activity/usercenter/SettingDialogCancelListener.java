/*
 * Dialog button listener that keeps a SettingActivity reference but takes no action of its own
 * when clicked.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class SettingDialogCancelListener implements DialogInterface.OnClickListener {
    
    final SettingActivity activity;

SettingDialogCancelListener(SettingActivity activity) {
    this.activity = activity;
}
@Override
public void onClick(DialogInterface dialog, int which) {

        }
}
