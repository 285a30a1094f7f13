/*
 * Tab title for the inquiry indicator that scales with selection progress: it grows from 75% to
 * full size as it becomes selected and shrinks back as it is left.
 */
package com.belvoro.player.fragment;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class ScalingTitleView extends SimplePagerTitleView {
    final InquiryTabAdapter navigatorAdapter;

    ScalingTitleView(InquiryTabAdapter inquiryTabAdapter, Context context) {
        super(context);
        this.navigatorAdapter = inquiryTabAdapter;
    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        super.onEnter(index, totalCount, percent, leftToRight);
        // A percent of 0 gives 0.75, 0.5 gives 0.875, and 1 gives 1.0.
        float scale = 0.75f + percent * 0.25f;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        super.onLeave(index, totalCount, percent, leftToRight);
        // This is the reverse ramp: a percent of 0 keeps 1.0, and 1 ends at 0.75.
        percent = 1.0f + percent * -0.25f;
        setScaleX(percent);
        setScaleY(percent);
    }
}
