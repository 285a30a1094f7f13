/*
 * Tab title that scales with page scrolling. The indicator library calls onEnter and onLeave with
 * a progress fraction, and both axes get the same scale after the base handling.
 */
package com.belvoro.player.fragment;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class NewsScalingTitleView extends SimplePagerTitleView {
  final NewsTabAdapter adapter;

  NewsScalingTitleView(NewsTabAdapter adapter, Context context) {
    super(context);
    this.adapter = adapter;
  }

  @Override
  public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
    super.onEnter(index, totalCount, percent, leftToRight);
    // grows from 0.75 to 1.0
    float scale = 0.75F + 0.25F * percent;
    // Example: halfway in, percent 0.5 gives 0.75 + 0.125 = 0.875.
    this.setScaleX(scale);
    this.setScaleY(scale);
  }

  @Override
  public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
    super.onLeave(index, totalCount, percent, leftToRight);
    // shrinks from 1.0 to 0.75
    float scale = 1.0F - 0.25F * percent;
    this.setScaleX(scale);
    this.setScaleY(scale);
  }
}
