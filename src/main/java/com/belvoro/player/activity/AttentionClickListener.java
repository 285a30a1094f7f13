/*
 * Turns clicks on the attention control into calls to the activity: ButterKnife's
 * DebouncingOnClickListener swallows rapid repeat taps, and each tap it lets through calls
 * target.onBtnAttentionClicked().
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttentionClickListener extends DebouncingOnClickListener {
  final MasterLinkActivity_ViewBinding binding;
  final MasterLinkActivity target;

  AttentionClickListener(MasterLinkActivity_ViewBinding binding, MasterLinkActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onBtnAttentionClicked();
  }
}
