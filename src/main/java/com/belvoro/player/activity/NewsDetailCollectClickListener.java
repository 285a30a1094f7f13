/*
 * Forwards a click on the collect icon to the activity, with butterknife debouncing so that a
 * quick double tap calls the handler only once.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewsDetailCollectClickListener extends DebouncingOnClickListener {
  private final NewsDetailActivity_ViewBinding binding;

  private final NewsDetailActivity activity;

  NewsDetailCollectClickListener(NewsDetailActivity_ViewBinding binding,
      NewsDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onImgCollectClicked();
  }
}
