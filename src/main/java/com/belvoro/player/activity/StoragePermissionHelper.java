/*
 * Asks for the phone-state and external-storage write permissions together and calls
 * onPermissionsGranted on the activity once both are held. requestStoragePermissions either
 * reports success at once, shows a rationale dialog whose proceed step asks the system, or asks
 * the system directly, and onStoragePermissionResult must then be given the system's answer.
 */
package com.belvoro.player.activity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

  /**
   * Request code 0 is the only code onStoragePermissionResult acts on; any other code is ignored.
   */
  private static final int REQUEST_CODE_STORAGE = 0;

  private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private StoragePermissionHelper() {
  }

  static void requestStoragePermissions(@NonNull BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.onPermissionsGranted();
    } else
    if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
      target.showRationaleDialog(new PermissionRequestCallback(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE_STORAGE);
    }
  }

  static void onStoragePermissionResult(@NonNull BaseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE_STORAGE: {
        // A denial calls nothing on the activity.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onPermissionsGranted();
        }
        break;
      }
      default: {
        break;
      }
    }
  }

  private static final class PermissionRequestCallback implements PermissionRequest {
    /**
     * A weak reference lets the activity be collected while the dialog waits; proceed then does
     * nothing.
     */
    private final WeakReference<BaseActivity> activityRef;

    private PermissionRequestCallback(@NonNull BaseActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void proceed() {
      final BaseActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }
      ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_STORAGE);
    }

    @Override
    public void cancel() {
    }
  }
}
