/*
 * Closes the upgrade dialog on a cancel tap, then passes the click to the caller's cancel listener
 * if one was set.
 */
package com.belvoro.player.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  final AppUpgradeDiglog dialog;

  CancelClickListener(AppUpgradeDiglog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    if(dialog.cancelListener != null)
      dialog.cancelListener.onClick(view);
  }
}
