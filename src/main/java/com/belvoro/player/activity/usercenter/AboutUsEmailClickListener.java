/*
 * Sends a click on the about page's email entry to the activity's shared onViewClicked handler,
 * which picks its action from the view it is given.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsEmailClickListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;
  final AboutUsActivity activity;

  AboutUsEmailClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
