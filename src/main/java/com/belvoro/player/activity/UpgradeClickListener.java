package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpgradeClickListener extends DebouncingOnClickListener {
  final MasterLinkActivity_ViewBinding binding;
  final MasterLinkActivity target;

  UpgradeClickListener(MasterLinkActivity_ViewBinding binding, MasterLinkActivity one) {
    this.binding = binding;
    this.target = one;
  }

  @Override
  public void doClick(View view) {
    this.target.onBtnUpgradeClicked();
  }
}
