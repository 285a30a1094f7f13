/*
 * Forwards a click to BlankUserInfoActivity.onBtnConfirmClicked after ButterKnife's
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * BlankUserInfoActivity_ViewBinding
 */
class ConfirmClickListener extends DebouncingOnClickListener {
    final BlankUserInfoActivity_ViewBinding binding;
    final BlankUserInfoActivity activity;

    ConfirmClickListener(BlankUserInfoActivity_ViewBinding blankUserInfoActivity_ViewBinding, BlankUserInfoActivity blankUserInfoActivity) {
        binding = blankUserInfoActivity_ViewBinding;
        activity = blankUserInfoActivity;
    }

    /**
     * The debouncing base class calls this in place of onClick, so a double tap on confirm reaches
     * the activity once.
     */
    public void doClick(View view) {
        activity.onBtnConfirmClicked();
    }
}
