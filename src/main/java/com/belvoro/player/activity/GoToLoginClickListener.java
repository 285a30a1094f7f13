/*
 * Opens the login screen from the find-password screen on click, with currentActivity as the
 * context; the find-password screen is not finished.
 */
package com.belvoro.player.activity;

import android.view.View;

class GoToLoginClickListener implements View.OnClickListener {
    final FindPwdActivity activity;

    GoToLoginClickListener(FindPwdActivity findPwdActivity) {
        activity = findPwdActivity;
    }

    public void onClick(View view) {
        LoginActivity.start(activity.currentActivity);
    }
}
