/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the RefreshLayout
 * interface, with only the calls the app makes on it.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout that can be pulled down to refresh and pulled up (or scrolled to its end) to load more.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends a refresh as successful. */
    RefreshLayout finishRefresh();

    /** Ends a refresh; {@code success} picks the text shown before the header hides. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a load-more as successful; more data may follow. */
    RefreshLayout finishLoadMore();

    /** Ends a load-more; more data may follow. */
    RefreshLayout finishLoadMore(boolean success);

    /** Ends a load-more and stops further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
