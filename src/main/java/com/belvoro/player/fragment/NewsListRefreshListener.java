/*
 * Retry click on the news list. It reruns the fragment's refresh handling, passing its refresh
 * layout as if the user had pulled to refresh.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.AppUtils.SafeClickListener;

class NewsListRefreshListener extends SafeClickListener {
  final NewsListFragment fragment;

  NewsListRefreshListener(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRetryClick(View view) {
    this.fragment.onRefresh(this.fragment.refreshLayout);
  }
}
