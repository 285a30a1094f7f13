/*
 * Records the selected pager position on the banner and highlights the indicator at position
 * modulo pageCount, so with 3 pages position 7 selects indicator 1.
 */
package com.belvoro.player.widget;

import androidx.viewpager.widget.ViewPager;

class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BannerLayout banner;

    BannerPageChangeListener(BannerLayout bannerLayout) {
        banner = bannerLayout;
    }

    @Override
    public void onPageSelected(int position) {
        banner.currentPosition = position;
        banner.selectIndicator(position % banner.pageCount);
    }

}
