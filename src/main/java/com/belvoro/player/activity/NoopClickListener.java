/*
 * Click listener for the find-password screen whose onClick does nothing, so a click on its view
 * has no effect.
 */
package com.belvoro.player.activity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final FindPwdActivity activity;

    NoopClickListener(FindPwdActivity findPwdActivity) {
        activity = findPwdActivity;
    }

    public void onClick(View view) {
    }
}
