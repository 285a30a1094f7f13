/*
 * Supplies the tab strip for the news home: one scaling title per entry in the fragment's
 * categories field, plus a rounded line indicator. While categories is null, zero tabs are
 * reported. Each title's click jumps the fragment's ViewPager to that index through
 * NewsTabClickListener.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class NewsTabAdapter extends CommonNavigatorAdapter {
  final NewsHomeFragment fragment;

  NewsTabAdapter(NewsHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getCount() {
    return this.fragment.categories == null ? 0 : this.fragment.categories.size();
  }

  @Override
  public IPagerTitleView getTitleView(Context context, int index) {
    // Assumes index is below getCount(), so categories must not change between counting and building
    // tabs.
    NewsScalingTitleView titleView = new NewsScalingTitleView(this, context);
    titleView.setText(this.fragment.categories.get(index).getTitle());
    titleView.setTextSize(20.0F);
    // The selected and normal colors are the same, so only the scaling marks the current tab.
    titleView.setSelectedColor(ContextCompat.getColor(this.fragment.context, R.color.c_4C4B5E));
    titleView.setNormalColor(ContextCompat.getColor(this.fragment.context, R.color.c_4C4B5E));
    titleView.setOnClickListener(new NewsTabClickListener(this, index));
    return titleView;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    // MODE_EXACTLY draws the line at the set width of 12 dp rather than stretching it to the
    // title.
    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
    // dip2px turns the density-independent sizes into pixels for this screen.
    indicator.setLineHeight(UIUtil.dip2px(context, 4.0D));
    indicator.setLineWidth(UIUtil.dip2px(context, 12.0D));
    indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
    // The start and end edges use different interpolators, one accelerating and one decelerating.
    indicator.setStartInterpolator(new AccelerateInterpolator());
    indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
    indicator.setColors(ContextCompat.getColor(this.fragment.context, R.color.c_39C2D0));
    return indicator;
  }
}
