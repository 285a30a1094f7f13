/*
 * Sends a click on the about page's hotline entry to the shared onViewClicked handler; the passed
 * view is how the activity tells this entry from the others.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsHotlineClickListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;
  final AboutUsActivity activity;

  AboutUsHotlineClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
