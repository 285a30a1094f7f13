/*
 * Shows the title once the detail web view's vertical scroll passes 100 and hides it otherwise;
 * y=101 shows it and y=100 hides it.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.widget.detail.DetailWebView;

final class NewsDetailScrollListener implements DetailWebView.ScrollListener {
  private final NewsDetailActivity activity;

  NewsDetailScrollListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollChanged(int x, int y, int oldx, int oldy) {
    if (y > 100) {
      if (activity.txtTitle.getVisibility() != View.VISIBLE) {
        activity.txtTitle.setVisibility(View.VISIBLE);
      }
    } else {
      // INVISIBLE keeps the title's space in the layout, and the check first avoids resetting
      // visibility on every scroll event.
      if (activity.txtTitle.getVisibility() != View.INVISIBLE) {
        activity.txtTitle.setVisibility(View.INVISIBLE);
      }
    }
  }
}
