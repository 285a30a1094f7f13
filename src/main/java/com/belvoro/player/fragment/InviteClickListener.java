/*
 * Click listener that forwards a click to the fragment's onLlInviteClicked.
 * DebouncingOnClickListener ignores clicks that arrive too soon after the previous one.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    InviteClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onLlInviteClicked();
    }
}
