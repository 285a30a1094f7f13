/*
 * Receives the news categories and stores them in the fragment's categories field, which
 * NewsTabAdapter counts and reads. It then calls setupCategories() on the fragment.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.CategoryItemModel;

import java.util.List;

class NewsCategoryCallback extends ApiObserver<List<CategoryItemModel>> {
  final NewsHomeFragment fragment;

  NewsCategoryCallback(NewsHomeFragment fragment, HttpView view, boolean showLoading, boolean showToast) {
    super(view, showLoading, showToast);
    this.fragment = fragment;
  }

  @Override
  protected void onSuccess(List<CategoryItemModel> list) {
    this.fragment.categories = list;
    this.fragment.setupCategories();
  }

  @Override
  protected void onFailure(ApiException e) {
    // A failure gets only the base handling, and the categories field keeps its previous value.
    super.onFailure(e);
  }
}
