/*
 * Switches the fragment's ViewPager to the tab's captured index without a scroll animation, since
 * false is passed for smooth scrolling.
 */
package com.belvoro.player.fragment;

import android.view.View;

class NewsTabClickListener implements View.OnClickListener {
  final NewsTabAdapter adapter;
  final int position;

  NewsTabClickListener(NewsTabAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    this.adapter.fragment.viewPager.setCurrentItem(this.position, false);
  }
}
