package com.belvoro.player.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a BannerLayout. With three or more views the pages repeat LOOP_FACTOR times, so the
 * banner can keep moving on; a view is then reused for every position that maps onto it. With
 * fewer views the same view would be needed on both sides of the current page at once, so those
 * do not repeat.
 */
class BannerPagerAdapter extends PagerAdapter {
    /**
     * With three views getCount() is 3000, and position 1234 shows view 1234 % 3 = 1.
     */
    static final int LOOP_FACTOR = 1000;

    final List<View> views;
    final boolean loop;

    BannerPagerAdapter(List<View> views) {
        this.views = views;
        this.loop = views.size() >= 3;
    }

    @Override
    public int getCount() {
        return loop ? views.size() * LOOP_FACTOR : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every repeated position maps onto the same few views, so one view serves many positions.
        View view = views.get(position % views.size());
        // In loop mode destroyItem leaves views attached, so the view may still sit in the
        // container; addView throws for a child that already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // With loop the view may already stand at another position, so it is only taken out when
        // it is needed again (see instantiateItem).
        if (!loop) {
            container.removeView((View) object);
        }
    }
}
