/*
 * Adds a login gate to the home tab bar. Any tab other than mine, or mine when the local user is
 * complete, goes through the base group's normal selection.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.widget.SelectableViewGroup;
import com.belvoro.player.widget.TabMenu;

class HomeTabGroup extends SelectableViewGroup<TabMenu> {
    final HomeActivity activity;

    HomeTabGroup(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    // Selecting the "mine" tab without a complete local user opens the login screen instead
    public boolean interceptSelection(View view, int itemId, int current) {
        if (itemId != R.id.tab_mine || !DatabaseManager.isLocalUserIncomplete()) {
            return super.interceptSelection(view, itemId, current);
        }
        // Returning true reports the selection as intercepted, so the login screen opens in place
        // of the mine tab.
        LoginActivity.start(activity.currentActivity);
        return true;
    }
}
