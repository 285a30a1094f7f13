package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.ShopItemModel;

import java.util.List;

/**
 * Shop list loads in one call, so success always marks that no more data follows.
 */
class ShopListCallback extends ApiObserver<List<ShopItemModel>> {
  final ShopHomeFragment fragment;

  ShopListCallback(ShopHomeFragment fragment, HttpView view) {
    super(view);
    this.fragment = fragment;
  }

  @Override
  protected void onSuccess(List<ShopItemModel> list) {
    this.fragment.refreshLayout.h();
    this.fragment.refreshLayout.d();
    this.fragment.adapter.setData(list);
  }

  @Override
  public void onFailure(ApiException e) {
    // Both refresh and load-more are ended as failed; the list keeps its old data.
    this.fragment.refreshLayout.e(false);
    this.fragment.refreshLayout.i(false);
  }
}
