/*
 * Links image compression to the feedback screen: the loading state is dismissed on both outcomes,
 * but only success passes the compressed files on to the upload.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

class FeedbackCompressListener implements ImageCompress.CompressListener {
  final FeedbackActivity activity;

  FeedbackCompressListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompressStart() {
    // An empty message is shown while compression runs and is cleared by dismissLoading below.
    activity.showMessage("");
  }

  @Override
  public void onCompressFailed(ImageCompress.CompressResult result) {
    activity.dismissLoading();
  }

  @Override
  public void onCompressSuccess(Map<String, File> files) {
    activity.dismissLoading();
    activity.uploadFeedback(files);
  }
}
