package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.NewsItemModel;

/**
 * Loads one page of news; isRefresh tells a pull refresh from a first or retry load.
 */
class NewsListCallback extends ApiObserver<ListPageModel<NewsItemModel>> {
  final NewsListFragment fragment;
  final boolean isRefresh;

  NewsListCallback(NewsListFragment fragment, HttpView view, boolean isRefresh) {
    super(view);
    this.fragment = fragment;
    this.isRefresh = isRefresh;
  }

  @Override
  protected void onStart() {
    // The base loading dialog is turned off; the page uses loadManager or the refresh header
    // instead.
    this.showLoading = false;
    // During a pull refresh the header is already showing progress, so the full loading view is
    // skipped.
    if (!this.isRefresh) {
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
