package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.SafeClickListener;

/**
 * Triggers a refresh of the list through the refresh layout.
 */
class NewsListRefreshListener extends SafeClickListener {
  final NewsListFragment fragment;

  NewsListRefreshListener(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSafeClick(View view) {
    this.fragment.startRefresh(this.fragment.refreshLayout);
  }
}
