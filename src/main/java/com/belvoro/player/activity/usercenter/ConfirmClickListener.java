/*
 * Hands a debounced tap on the confirm button to UserInfoActivity.onBtnConfirmClicked, so rapid
 * double taps inside the debounce window trigger the confirm action once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
    final UserInfoActivity activity;
    final UserInfoActivity_ViewBinding binding;

    ConfirmClickListener(UserInfoActivity_ViewBinding userInfoActivity_ViewBinding, UserInfoActivity userInfoActivity) {
        this.binding = userInfoActivity_ViewBinding;
        this.activity = userInfoActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBtnConfirmClicked();
    }
}
