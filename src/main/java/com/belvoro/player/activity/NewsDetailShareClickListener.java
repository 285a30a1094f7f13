package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that opens sharing for the article.
 */
final class NewsDetailShareClickListener extends DebouncingOnClickListener {
  private final NewsDetailActivity_ViewBinding binding;

  private final NewsDetailActivity activity;

  NewsDetailShareClickListener(NewsDetailActivity_ViewBinding binding,
      NewsDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onImgShareClicked();
  }
}
