/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the load-more listener.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called when the content has reached its end (scrolled or pulled up past the footer). */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
