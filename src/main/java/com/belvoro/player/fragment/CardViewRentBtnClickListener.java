/*
 * Routes debounced clicks to UserCenterFragment.onCardViewRentClicked, the same handler
 * CardViewRentClickListener calls; ButterKnife's debouncing passes only the first of rapid taps
 * on.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardViewRentBtnClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    CardViewRentBtnClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCardViewRentClicked();
    }
}
