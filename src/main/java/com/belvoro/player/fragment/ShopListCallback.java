/*
 * Loads the whole shop list at once. On success it ends the refresh, marks load-more as having no
 * more data, and replaces the adapter's items. On failure both refresh and load-more end as
 * unsuccessful, and the current items stay.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.ShopItemModel;

import java.util.List;

class ShopListCallback extends ApiObserver<List<ShopItemModel>> {
  final ShopHomeFragment fragment;

  ShopListCallback(ShopHomeFragment fragment, HttpView view) {
    super(view);
    this.fragment = fragment;
  }

  @Override
  protected void onSuccess(List<ShopItemModel> list) {
    this.fragment.refreshLayout.finishRefresh();
    this.fragment.refreshLayout.finishLoadMoreWithNoMoreData();
    this.fragment.adapter.setItems(list);
  }

  @Override
  public void onFailure(ApiException e) {
    this.fragment.refreshLayout.finishLoadMore(false);
    this.fragment.refreshLayout.finishRefresh(false);
  }
}
