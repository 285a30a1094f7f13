package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that toggles the like on the article.
 */
final class NewsDetailPraiseClickListener extends DebouncingOnClickListener {
  private final NewsDetailActivity_ViewBinding binding;

  private final NewsDetailActivity activity;

  NewsDetailPraiseClickListener(NewsDetailActivity_ViewBinding binding,
      NewsDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onImgPraiseClicked();
  }
}
