/*
 * Reacts to the home tab bar's selection. It records the tab id in the SessionConfig singleton,
 * then shows the matching one of five fragments and hides the other four in a single transaction.
 * It also sets the status bar color for that tab. The mine and shop tabs additionally get
 * onPageShow on their fragment.
 */
package com.belvoro.player.activity;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.config.SessionConfig;
import com.belvoro.player.widget.SelectableViewGroup;
import com.belvoro.player.widget.TabMenu;

class TabSelectListener implements SelectableViewGroup.SelectionListener<TabMenu> {
    final HomeActivity activity;

    TabSelectListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    public void onItemSelected(int tabId, TabMenu tabMenu) {
        // The id is stored before the switch, so other code reading SessionConfig sees the new tab
        // even before the fragment transaction runs.
        SessionConfig.getInstance().selectedTabId = tabId;
        switch (tabId) {
            case R.id.tab_inquiry:
                // commitAllowingStateLoss lets a tab switch go through after the activity's state
                // is saved, but such a switch may be lost on restore; the commit is asynchronous,
                // so the fragment is not yet visible when this returns.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.newsFragment).hide(activity.measureToolFragment).show(activity.inquiryFragment).hide(activity.shopFragment).hide(activity.userCenterFragment).commitAllowingStateLoss();
                // The status bar is white; only the mine tab uses a brand color.
                BarUtils.setStatusBarColor(activity.currentActivity, Color.WHITE);
                return;
            case R.id.tab_measure_tool:
                activity.getSupportFragmentManager().beginTransaction().hide(activity.newsFragment).show(activity.measureToolFragment).hide(activity.inquiryFragment).hide(activity.shopFragment).hide(activity.userCenterFragment).commitAllowingStateLoss();
                BarUtils.setStatusBarColor(activity.currentActivity, Color.WHITE);
                return;
            case R.id.tab_mine:
                activity.getSupportFragmentManager().beginTransaction().hide(activity.newsFragment).hide(activity.measureToolFragment).hide(activity.inquiryFragment).hide(activity.shopFragment).show(activity.userCenterFragment).commitAllowingStateLoss();
                // This runs before the queued transaction executes, so the fragment is still
                // hidden at that moment.
                activity.userCenterFragment.onPageShow();
                BarUtils.setStatusBarColor(activity.currentActivity, ContextCompat.getColor(activity.currentActivity, R.color.c_39C2D0));
                return;
            case R.id.tab_news:
                activity.getSupportFragmentManager().beginTransaction().show(activity.newsFragment).hide(activity.measureToolFragment).hide(activity.inquiryFragment).hide(activity.shopFragment).hide(activity.userCenterFragment).commitAllowingStateLoss();
                BarUtils.setStatusBarColor(activity.currentActivity, Color.WHITE);
                return;
            case R.id.tab_shop:
                activity.getSupportFragmentManager().beginTransaction().hide(activity.newsFragment).hide(activity.measureToolFragment).hide(activity.inquiryFragment).show(activity.shopFragment).hide(activity.userCenterFragment).commitAllowingStateLoss();
                activity.shopFragment.onPageShow();
                BarUtils.setStatusBarColor(activity.currentActivity, Color.WHITE);
                return;
            // Unknown ids change nothing, though the id above is already stored.
            default:
                return;
        }
    }

    /**
     * Nothing is undone on deselection, because each selection hides all four other fragments
     * itself.
     */
    public void onItemDeselected(int tabId, TabMenu tabMenu) {
    }
}
