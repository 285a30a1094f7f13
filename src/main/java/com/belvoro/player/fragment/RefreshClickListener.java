/*
 * Retries the master list by calling MasterListFragment.onRefresh with the fragment's own refresh
 * layout.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.AppUtils.SafeClickListener;

class RefreshClickListener extends SafeClickListener {
    final MasterListFragment fragment;

    RefreshClickListener(MasterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetryClick(View v) {
        fragment.onRefresh(fragment.refreshLayout);
    }
}
