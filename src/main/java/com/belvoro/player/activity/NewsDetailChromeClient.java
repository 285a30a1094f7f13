/*
 * Drives the page-load progress bar and moves full-screen web video in and out of the frameVideo
 * container, forcing landscape while the video is shown and portrait afterwards.
 */
package com.belvoro.player.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NewsDetailChromeClient extends WebChromeClient {
  private final NewsDetailActivity activity;

  NewsDetailChromeClient(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onHideCustomView() {
    super.onHideCustomView();
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    activity.frameVideo.setVisibility(View.GONE);
    // Removing the old view keeps a later full-screen show from stacking a second view in the
    // frame.
    activity.frameVideo.removeAllViews();
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // For example, progress 40 shows the bar at 40, and 100 hides it.
    if (newProgress == 100) {
      activity.progressBar.setVisibility(View.GONE);
    } else {
      activity.progressBar.setVisibility(View.VISIBLE);
      activity.progressBar.setProgress(newProgress);
    }
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    super.onShowCustomView(view, callback);
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    activity.frameVideo.setVisibility(View.VISIBLE);
    activity.frameVideo.addView(view);
  }
}
