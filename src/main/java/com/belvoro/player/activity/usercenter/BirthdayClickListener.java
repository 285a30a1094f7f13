/*
 * Passes a debounced tap on the birthday row to UserInfoActivity.onLlBirthdayClicked, so a burst
 * of taps inside the debounce window reaches the activity only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BirthdayClickListener extends DebouncingOnClickListener {
    final UserInfoActivity activity;
    final UserInfoActivity_ViewBinding binding;

    BirthdayClickListener(UserInfoActivity_ViewBinding userInfoActivity_ViewBinding, UserInfoActivity userInfoActivity) {
        this.binding = userInfoActivity_ViewBinding;
        this.activity = userInfoActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onLlBirthdayClicked();
    }
}
