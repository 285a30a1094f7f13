/*
 * Forwards a click to the activity's attention handler; butterknife's DebouncingOnClickListener
 * drops further clicks until its re-enable runs on the main thread.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NewsDetailAttentionClickListener extends DebouncingOnClickListener {
  private final NewsDetailActivity_ViewBinding binding;

  private final NewsDetailActivity activity;

  NewsDetailAttentionClickListener(NewsDetailActivity_ViewBinding binding,
      NewsDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnAttentionClicked();
  }
}
