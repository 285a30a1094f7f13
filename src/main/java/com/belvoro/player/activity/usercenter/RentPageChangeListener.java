/*
 * Reacts to page changes from a ViewPagerLayoutManager by setting RentPayActivity.goldSelected. It
 * then calls onRentTypesLoaded again with the rentTypes the activity already holds, without a new
 * request.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.widget.layoutmanager.ViewPagerLayoutManager;

/**
 * Tracks which rent type page is shown and lists that type's plans.
 */
class RentPageChangeListener implements ViewPagerLayoutManager.OnPageSelectedListener {
    final RentPayActivity activity;

    RentPageChangeListener(RentPayActivity rentPayActivity) {
        this.activity = rentPayActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Even positions count as gold: pages 0, 2 and 4 give true, and 1 and 3 give false.
        this.activity.goldSelected = position % 2 == 0;
        RentPayActivity.onRentTypesLoaded(this.activity, this.activity.rentTypes);
    }
}
