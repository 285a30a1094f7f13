/*
 * Passes each change of the skip switch to the activity with its new checked state; every toggle
 * reaches it, since no debouncing is applied.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

class PlayerSkipChangeListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  PlayerSkipChangeListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onCboxPlayerSkipChange(isChecked);
  }
}
