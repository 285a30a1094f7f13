package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.SafeClickListener;

/**
 * Retry click that reruns the fragment's refresh handler with its refresh layout.
 */
class RefreshClickListener extends SafeClickListener {
    final MasterListFragment fragment;

    RefreshClickListener(MasterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSafeClick(View v) {
        fragment.b(fragment.refreshLayout);
    }
}
