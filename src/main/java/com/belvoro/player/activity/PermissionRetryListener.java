/*
 * Dialog button handler that lets the pending permission request proceed;
 * StoragePermissionHelper's request then asks the system for the permissions again.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

final class PermissionRetryListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;

  private final PermissionRequest request;

  PermissionRetryListener(BaseActivity activity, PermissionRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public void onClick(DialogInterface dialog, int button) {
    request.proceed();
  }
}
