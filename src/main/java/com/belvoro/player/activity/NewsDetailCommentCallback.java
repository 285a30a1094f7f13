/*
 * Receives one page of comments: activity.loading is set while the request runs and is cleared on
 * success or failure, and a successful page updates pageInfo and appends its items to the adapter.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.CommentListItemModel;
import com.belvoro.player.model.ListPageModel;

final class NewsDetailCommentCallback
    extends ApiObserver<ListPageModel<CommentListItemModel>> {
  private final NewsDetailActivity activity;

  NewsDetailCommentCallback(NewsDetailActivity activity, HttpView view) {
    super(view);
    this.activity = activity;
  }

  @Override
  protected void onStart() {
    showLoading = false;
    // The comment scroll listener reads this flag so that it does not start a second page load.
    activity.loading = true;
  }

  @Override
  protected void onSuccess(ListPageModel<CommentListItemModel> model) {
    activity.loading = false;
    activity.pageInfo.update(model.getPaging());
    activity.commentAdapter.addItems(model.getList());
  }

  @Override
  protected void onFailure(ApiException e) {
    // Clearing the flag on failure lets the next scroll to the bottom try again.
    activity.loading = false;
  }
}
