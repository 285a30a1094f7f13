package com.belvoro.player.activity;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.e;
import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.widget.SelectableViewGroup;
import com.belvoro.player.widget.TabMenu;

/**
 * Shows exactly one of five fragments per tab and hides the rest in one committed transaction.
 */
class TabSelectListener implements SelectableViewGroup.SelectionListener<TabMenu> {
    final HomeActivity activity;

    TabSelectListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    public void onItemSelected(int i, TabMenu tabMenu) {
        // Remembered globally so the chosen tab can be restored elsewhere.
        AppConfig.getInstance().selectedTabIndex = i;
        switch (i) {
            case R.id.tab_inquiry:
                activity.getSupportFragmentManager().a().c(activity.newsFragment).c(activity.measureToolFragment).f(activity.inquiryFragment).c(activity.shopFragment).c(activity.userCenterFragment).b();
                // -1 is white for the status bar; only the mine tab uses a brand color.
                e.b(activity.currentActivity, -1);
                return;
            case R.id.tab_measure_tool:
                activity.getSupportFragmentManager().a().c(activity.newsFragment).f(activity.measureToolFragment).c(activity.inquiryFragment).c(activity.shopFragment).c(activity.userCenterFragment).b();
                e.b(activity.currentActivity, -1);
                return;
            case R.id.tab_mine:
                activity.getSupportFragmentManager().a().c(activity.newsFragment).c(activity.measureToolFragment).c(activity.inquiryFragment).c(activity.shopFragment).f(activity.userCenterFragment).b();
                // Mine and shop reload their data each time shown; other tabs keep prior state.
                activity.userCenterFragment.refresh();
                e.b(activity.currentActivity, ContextCompat.getColor(activity.currentActivity, R.color.c_39C2D0));
                return;
            case R.id.tab_news:
                activity.getSupportFragmentManager().a().f(activity.newsFragment).c(activity.measureToolFragment).c(activity.inquiryFragment).c(activity.shopFragment).c(activity.userCenterFragment).b();
                e.b(activity.currentActivity, -1);
                return;
            case R.id.tab_shop:
                activity.getSupportFragmentManager().a().c(activity.newsFragment).c(activity.measureToolFragment).c(activity.inquiryFragment).f(activity.shopFragment).c(activity.userCenterFragment).b();
                activity.shopFragment.refresh();
                e.b(activity.currentActivity, -1);
                return;
            // Unknown ids change nothing, though the index above is already stored.
            default:
                return;
        }
    }

    public void onItemDeselected(int i, TabMenu tabMenu) {
    }
}
