/*
 * Dialog button handler that cancels the pending permission request; for the request built by
 * StoragePermissionHelper, cancel has an empty body.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

final class PermissionCancelListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;

  private final PermissionRequest request;

  PermissionCancelListener(BaseActivity activity, PermissionRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public void onClick(DialogInterface dialog, int button) {
    request.cancel();
  }
}
