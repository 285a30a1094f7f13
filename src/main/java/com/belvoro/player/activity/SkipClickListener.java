/*
 * Debounced click handler for the splash skip label that forwards to InitActivity.onViewClicked;
 * the debouncing base ignores rapid repeat clicks.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkipClickListener extends DebouncingOnClickListener{
    final  InitActivity activity;
    final InitActivity_ViewBinding binding;
    SkipClickListener(InitActivity_ViewBinding binding, InitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
