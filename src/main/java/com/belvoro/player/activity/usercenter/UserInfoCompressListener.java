/*
 * Links image compression to the profile screen: loading is dismissed whether compression fails or
 * succeeds, and only success hands the compressed files to the avatar upload.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

class UserInfoCompressListener implements ImageCompress.CompressListener {
  final UserInfoActivity activity;

  UserInfoCompressListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompressStart() {
    // An empty message stands for the loading state until dismissLoading clears it.
    activity.showMessage("");
  }

  @Override
  public void onCompressFailed(ImageCompress.CompressResult result) {
    activity.dismissLoading();
  }

  @Override
  public void onCompressSuccess(Map<String, File> files) {
    activity.dismissLoading();
    activity.uploadFiles(files);
  }
}
