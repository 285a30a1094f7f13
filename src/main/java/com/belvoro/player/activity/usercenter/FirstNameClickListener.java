/*
 * Routes a debounced tap on the first-name row to UserInfoActivity.onLlFirstNameClicked, so
 * repeated taps within the debounce window open the first-name edit only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstNameClickListener extends DebouncingOnClickListener {
    final UserInfoActivity activity;
    final UserInfoActivity_ViewBinding binding;

    FirstNameClickListener(UserInfoActivity_ViewBinding userInfoActivity_ViewBinding, UserInfoActivity userInfoActivity) {
        this.binding = userInfoActivity_ViewBinding;
        this.activity = userInfoActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onLlFirstNameClicked();
    }
}
