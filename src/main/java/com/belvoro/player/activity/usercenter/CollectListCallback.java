/*
 * Receives one page of collected news items from the API and updates MineCollectActivity's refresh
 * layout, paging info and load-state manager. onStart may switch to the loading view. onSuccess
 * ends refresh and load-more, stores the paging and passes the page to showPage. onFailure ends
 * both with a failure flag and shows retry.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.NewsItemModel;

class CollectListCallback extends ApiObserver<ListPageModel<NewsItemModel>> {
    final MineCollectActivity activity;
    /**
     * When true, the loading view is skipped and the current list stays on screen while the
     * request runs.
     */
    final boolean silent;

    CollectListCallback(MineCollectActivity mineCollectActivity, HttpView httpView, boolean silent) {
        super(httpView);
        this.activity = mineCollectActivity;
        this.silent = silent;
    }

    @Override
    protected void onStart() {
        // the page shows its own loading state instead of the default progress
        showLoading = false;
        if (!this.silent) {
            this.activity.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(ListPageModel<NewsItemModel> listPageModel) {
        this.activity.refreshLayout.finishRefresh();
        // The paging is stored first because noMoreByPage decides from it whether load-more ends
        // with the no-more-data state.
        this.activity.pageInfo.update(listPageModel.getPaging());
        if (this.activity.pageInfo.noMoreByPage()) {
            this.activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.activity.refreshLayout.finishLoadMore();
        }
        this.activity.showPage(listPageModel);
    }

    @Override
    public void onFailure(ApiException apiException) {
        this.activity.refreshLayout.finishLoadMore(false);
        this.activity.refreshLayout.finishRefresh(false);
        this.activity.loadManager.showRetry();
    }
}
