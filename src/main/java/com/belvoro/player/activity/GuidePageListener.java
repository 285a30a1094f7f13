package com.belvoro.player.activity;

import androidx.viewpager.widget.ViewPager;

class GuidePageListener extends ViewPager.SimpleOnPageChangeListener {
    final WelcomeActivity activity;

    GuidePageListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    /**
     * indicatorContainer must hold at least one dot, or the modulo throws ArithmeticException.
     */
    public void onPageSelected(int position) {
        // The banner's pages repeat, so the position runs past the number of dots.
        activity.updateIndicator(position % activity.indicatorContainer.getChildCount());
    }
}
