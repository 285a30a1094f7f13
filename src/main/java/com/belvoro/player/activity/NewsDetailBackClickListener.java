/*
 * Treats a click as a back press, so it takes the same path as the system back key.
 */
package com.belvoro.player.activity;

import android.view.View;

final class NewsDetailBackClickListener implements View.OnClickListener {
  private final NewsDetailActivity activity;

  NewsDetailBackClickListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
