/*
 * Opens RentRecordActivity from the rent pay screen's current activity on each click. Unlike the
 * profile form listeners, these taps are not debounced.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RentRecordClickListener implements View.OnClickListener {
    final RentPayActivity activity;

    RentRecordClickListener(RentPayActivity rentPayActivity) {
        this.activity = rentPayActivity;
    }

    @Override
    public void onClick(View view) {
        RentRecordActivity.start(this.activity.currentActivity);
    }
}
