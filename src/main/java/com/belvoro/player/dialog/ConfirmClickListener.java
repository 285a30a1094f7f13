/*
 * Closes the upgrade dialog on a confirm tap, then passes the click to the caller's confirm
 * listener if one was set.
 */
package com.belvoro.player.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final AppUpgradeDiglog dialog;

  ConfirmClickListener(AppUpgradeDiglog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
     dialog.dismiss();
     if(dialog.confirmListener != null)
       dialog.confirmListener.onClick(view);
  }
}
