package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the rent button; it calls the same handler as the rent card.
 */
class CardViewRentBtnClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    CardViewRentBtnClickListener(UserCenterFragment_ViewBinding userCenterFragment_ViewBinding, UserCenterFragment userCenterFragment) {
        this.binding = userCenterFragment_ViewBinding;
        this.fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCardViewRentClicked();
    }
}
