package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.NewsItemModel;

/**
 * Loads one page of news; hasContentLoaded tells a pull refresh or a load-more, with items
 * already shown, from a first or retry load.
 */
class NewsListCallback extends ApiObserver<ListPageModel<NewsItemModel>> {
  final NewsListFragment fragment;
  final boolean hasContentLoaded;

  NewsListCallback(NewsListFragment fragment, HttpView view, boolean hasContentLoaded) {
    super(view);
    this.fragment = fragment;
    this.hasContentLoaded = hasContentLoaded;
  }

  @Override
  protected void onStart() {
    // The base loading dialog is turned off; the page uses loadManager or the refresh header
    // instead.
    this.showLoading = false;
    // With items already shown the refresh header or footer shows progress, so the full loading
    // view is skipped.
    if (!this.hasContentLoaded) {
      this.fragment.loadManager.showLoading();
    }

  }

  @Override
  protected void onSuccess(ListPageModel<NewsItemModel> page) {
    this.fragment.loadManager.showContent();
    this.fragment.refreshLayout.finishRefresh();
    // Paging must update before noMoreByPage reads it to choose between ending and continuing
    // loads.
    this.fragment.pageInfo.update(page.getPaging());
    if (this.fragment.pageInfo.noMoreByPage()) {
      this.fragment.refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      this.fragment.refreshLayout.finishLoadMore();
    }

    this.fragment.displayPage(page);
  }

  @Override
  public void onFailure(ApiException e) {
    // Both refresh and load-more are ended as failed, then the error view is shown.
    this.fragment.refreshLayout.finishLoadMore(false);
    this.fragment.refreshLayout.finishRefresh(false);
    this.fragment.loadManager.showRetry();
  }
}
