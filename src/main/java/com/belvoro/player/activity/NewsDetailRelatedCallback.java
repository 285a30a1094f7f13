/*
 * Shows related articles as a header above the comment list: the header is added at most once, its
 * inner list gets a new adapter with the results, and the first adapter row is refreshed.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.NewsTextListAdapter;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.NewsItemModel;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

final class NewsDetailRelatedCallback extends ApiObserver<List<NewsItemModel>> {
  private final NewsDetailActivity activity;

  NewsDetailRelatedCallback(NewsDetailActivity activity, HttpView view) {
    super(view);
    this.activity = activity;
  }

  @Override
  protected void onStart() {
    showLoading = false;
  }

  @Override
  protected void onSuccess(List<NewsItemModel> newsItemModels) {
    // An empty result changes nothing on screen.
    if (ListUtils.isNotEmpty(newsItemModels)) {
      // containsHeaderOrFooter prevents adding the header twice on repeated loads.
      if (activity.commentAdapter != null && !activity.commentAdapter
          .containsHeaderOrFooter(activity.relatedView)) {
        activity.commentAdapter.addHeaderView(activity.relatedView);
      }
      // The inner list is filled even when commentAdapter is null, though the header is then not
      // attached.
      RecyclerView recyclerView = activity.relatedView
          .findViewById(R.id.recycler_view_related);
      // Turning off nested scrolling leaves scroll gestures to the outer comment list.
      recyclerView.setNestedScrollingEnabled(false);
      NewsTextListAdapter newsTextListAdapter = new NewsTextListAdapter(
          activity.currentActivity, newsItemModels);
      recyclerView.setAdapter(newsTextListAdapter);
      if (activity.commentAdapter != null) {
        // Refreshes row 0 so that the header is redrawn with the new list.
        activity.commentAdapter.notifyItemChanged(0);
      }
    }
  }
}
