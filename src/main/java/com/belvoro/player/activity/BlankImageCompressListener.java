/*
 * Reacts to compression of the avatar image: the loading state is dismissed on failure and on
 * success, and a success also keeps the compressed file's path and passes the files on to
 * uploadAvatar.
 */
package com.belvoro.player.activity;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

final class BlankImageCompressListener implements ImageCompress.CompressListener {
  private final BlankUserInfoActivity activity;

  BlankImageCompressListener(BlankUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompressStart() {
    activity.showMessage("");
  }

  @Override
  public void onCompressFailed(ImageCompress.CompressResult result) {
    activity.dismissLoading();
  }

  @Override
  public void onCompressSuccess(Map<String, File> files) {
    activity.dismissLoading();
    // The map must hold an entry under "file", or getPath throws a NullPointerException.
    activity.avatarPath = files.get("file").getPath();
    activity.uploadAvatar(files);
  }
}
