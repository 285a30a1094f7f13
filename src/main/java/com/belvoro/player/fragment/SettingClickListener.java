package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards a tap on the settings row to the fragment.
 */
class SettingClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    SettingClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener drops taps that follow too quickly, so rapid taps open settings
     * only once.
     */
    @Override
    public void doClick(View v) {
        fragment.onLlSettingClicked();
    }
}
