/*
 * Passes a click on the settings devices row to the activity; the debouncing base class ignores
 * repeat taps that arrive before clicks are enabled again.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevicesClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  DevicesClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLinearDevicesClicked();
  }
}
