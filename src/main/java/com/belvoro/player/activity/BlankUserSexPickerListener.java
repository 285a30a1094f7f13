/*
 * Shows the gender picked in the options picker and re-checks the confirm button; options1 is the
 * index into genderOptions.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

final class BlankUserSexPickerListener implements OnOptionsSelectListener {
  private final BlankUserInfoActivity activity;

  BlankUserSexPickerListener(BlankUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOptionsSelect(int options1, int option2, int options3, View v) {
    // Upload and save later compare this shown text with the first option to derive the 1/0 sex
    // value.
    activity.llSex.infoView.setText(activity.genderOptions.get(options1));
    activity.btnConfirm.setEnabled(activity.isFormComplete());
  }
}
