/*
 * Broadcast receiver that, for any intent it gets, asks the HomeActivity it was built with to
 * refresh its unread count.
 */
package com.belvoro.player.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    HomeReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshUnreadCount();
    }
}
