/*
 * Forwards a click to BlankUserInfoActivity.onBtnChangeAvatarClicked after ButterKnife's
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * BlankUserInfoActivity_ViewBinding
 */
class AvatarClickListener extends DebouncingOnClickListener {
    final BlankUserInfoActivity_ViewBinding binding;
    final BlankUserInfoActivity activity;

    AvatarClickListener(BlankUserInfoActivity_ViewBinding blankUserInfoActivity_ViewBinding, BlankUserInfoActivity blankUserInfoActivity) {
        binding = blankUserInfoActivity_ViewBinding;
        activity = blankUserInfoActivity;
    }

    /**
     * The debouncing base class calls this in place of onClick, so a repeat tap never reaches the
     * activity.
     */
    public void doClick(View view) {
        activity.onBtnChangeAvatarClicked();
    }
}
