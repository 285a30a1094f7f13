/*
 * Connects one master-list request to MasterListFragment's load manager, refresh layout and
 * adapter.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.MasterItemModel;

import java.util.List;

/**
 * Handles a master-list response; hasContentLoaded decides whether the full-page loading
 * state is shown.
 */
class MasterListCallback extends ApiObserver<List<MasterItemModel>> {
    final MasterListFragment fragment;
    final boolean hasContentLoaded;

    MasterListCallback(MasterListFragment fragment, HttpView httpView, boolean hasContentLoaded) {
        super(httpView);
        this.fragment = fragment;
        this.hasContentLoaded = hasContentLoaded;
    }

    @Override
    protected void onStart() {
        // Turned off so that the only loading display for this request is the page-level one
        // chosen below.
        showLoading = false;
        // Items already shown stay visible instead of switching to the loading state.
        if (!hasContentLoaded) {
            fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(List<MasterItemModel> data) {
        fragment.loadManager.showContent();
        fragment.refreshLayout.finishRefresh();
        // Each success marks load-more as exhausted, and setItems replaces the list rather than
        // appending, so the list is handled as a single page.
        fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        fragment.adapter.setItems(data);
    }

    @Override
    public void onFailure(ApiException e) {
        // Both refresh and load-more are closed as failed because either gesture may have started
        // this request. The retry view then replaces the content.
        fragment.refreshLayout.finishLoadMore(false);
        fragment.refreshLayout.finishRefresh(false);
        fragment.loadManager.showRetry();
    }
}
