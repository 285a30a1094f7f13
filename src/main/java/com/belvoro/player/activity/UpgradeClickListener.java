/*
 * Turns clicks on the upgrade control into calls to the activity: ButterKnife's
 * DebouncingOnClickListener swallows rapid repeat taps, and each tap it lets through calls
 * target.onBtnUpgradeClicked().
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpgradeClickListener extends DebouncingOnClickListener {
  final MasterLinkActivity_ViewBinding binding;
  final MasterLinkActivity target;

  UpgradeClickListener(MasterLinkActivity_ViewBinding binding, MasterLinkActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onBtnUpgradeClicked();
  }
}
