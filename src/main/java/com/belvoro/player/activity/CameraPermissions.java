/*
 * Gates ChatActivity's camera action on the CAMERA runtime permission. If the permission is
 * already held, onCameraPermissionGranted runs at once. Otherwise the system dialog is shown, and
 * the activity must pass its permission result to onCameraPermissionResult.
 */
package com.belvoro.player.activity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 相机权限的检查与请求
 */
final class CameraPermissions {
    private static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    /**
     * The system echoes this request code back with the permission result, and
     * onCameraPermissionResult accepts only a result that carries it.
     */
    private static final int REQUEST_CAMERA = 1;

    private CameraPermissions() {
    }

    static void showCameraWithPermissionCheck(@NonNull ChatActivity chatActivity) {
        if (PermissionUtils.hasSelfPermissions(chatActivity, CAMERA_PERMISSIONS)) {
            chatActivity.onCameraPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(chatActivity, CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    /**
     * The grant callback runs only when the code matches and every result is granted; a denial or
     * another request's code does nothing.
     */
    static void onCameraPermissionResult(@NonNull ChatActivity chatActivity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA && PermissionUtils.verifyPermissions(grantResults)) {
            chatActivity.onCameraPermissionGranted();
        }
    }
}
