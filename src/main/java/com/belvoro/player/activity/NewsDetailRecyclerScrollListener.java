package com.belvoro.player.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of comments when scrolling stops at the last item.
 */
final class NewsDetailRecyclerScrollListener extends RecyclerView.OnScrollListener {
  private final NewsDetailActivity activity;

  /**
   * Direction from the latest onScrolled; upward or no movement counts as not down.
   */
  boolean scrollingDown = false;

  NewsDetailRecyclerScrollListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // 判断是否滚动到底部，并且是向下滚动
      if (scrollingDown
          && activity.layoutManager.getItemCount() > 0
          && activity.layoutManager.findLastVisibleItemPosition()
          == activity.layoutManager.getItemCount() - 1) {
        // Skipped when there are no more pages or a load is already running; the page counter
        // moves on when the next page arrives.
        if (!activity.loading && !activity.pageInfo.noMoreByPage()) {
          activity.loadComments(activity.pageInfo.getCur() + 1);
        }
      }
    }
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    scrollingDown = dy > 0;
  }
}
