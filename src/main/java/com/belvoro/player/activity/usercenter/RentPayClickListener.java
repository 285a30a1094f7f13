package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced pay-button click forwarded to RentPayActivity.onViewClicked.
 */
class RentPayClickListener extends DebouncingOnClickListener {
  final RentPayActivity_ViewBinding binding;
  final RentPayActivity activity;

  RentPayClickListener(RentPayActivity_ViewBinding binding, RentPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // No view is passed, because the pay button is the only bound click.
    activity.onViewClicked();
  }
}
