/*
 * Routes debounced clicks to UserCenterFragment.onCardViewRentClicked; ButterKnife's
 * DebouncingOnClickListener passes only the first of rapid repeated taps on to doClick.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardViewRentClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    CardViewRentClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCardViewRentClicked();
    }
}
