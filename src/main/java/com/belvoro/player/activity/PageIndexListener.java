/*
 * Updates the photo browser's counter on each page change to a one-based position over the total,
 * so selecting position 0 of 5 shows 1/5.
 */
package com.belvoro.player.activity;

import androidx.viewpager.widget.ViewPager;

class PageIndexListener extends ViewPager.SimpleOnPageChangeListener {
    final PhotosBrowseActivity activity;

    PageIndexListener(PhotosBrowseActivity photosBrowseActivity) {
        activity = photosBrowseActivity;
    }

    public void onPageSelected(int position) {
        activity.txtIndex.setText((position + 1) + "/" + activity.imageUrls.size());
    }
}
