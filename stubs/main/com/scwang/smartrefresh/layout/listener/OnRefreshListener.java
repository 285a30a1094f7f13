/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the refresh listener.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when the user has pulled the content down past the header and let go. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
