/*
 * Button handler for a profile-screen dialog that does nothing, so pressing the button just lets
 * the dialog close without further action.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class UserInfoDialogCancelListener implements DialogInterface.OnClickListener {
  final UserInfoActivity activity;

  UserInfoDialogCancelListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
