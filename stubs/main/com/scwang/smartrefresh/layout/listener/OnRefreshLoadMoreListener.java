/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the combined refresh and
 * load-more listener.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
