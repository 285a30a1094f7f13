package com.belvoro.player.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button that continues the pending permission request.
 */
final class BlankPermissionRetryListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;

  private final PermissionRequest request;

  BlankPermissionRetryListener(BaseActivity activity, PermissionRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public void onClick(DialogInterface dialog, int button) {
    // Re-issues the system permission prompt.
    request.proceed();
  }
}
