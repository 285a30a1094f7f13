package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * WelcomeActivity_ViewBinding
 */
class WelcomeLoginClickListener extends DebouncingOnClickListener {
    /**
     * Held only to match the binding's constructor; clicks go to the activity.
     */
    final WelcomeActivity_ViewBinding binding;
    final WelcomeActivity activity;

    /**
     * The binding is held next to the activity. Only the activity receives the click.
     */
    WelcomeLoginClickListener(WelcomeActivity_ViewBinding welcomeActivity_ViewBinding, WelcomeActivity welcomeActivity) {
        binding = welcomeActivity_ViewBinding;
        activity = welcomeActivity;
    }

    /**
     * Debounced: taps arriving before the previous click is released are dropped, so a double tap
     * logs in once.
     */
    public void doClick(View view) {
        activity.onBtnLoginClicked();
    }
}
