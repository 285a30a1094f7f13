/*
 * Shows the chosen gender and sends the profile; only the first picker column counts, as an index
 * into the gender list.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class SexPickerListener implements OnOptionsSelectListener {
  final UserInfoActivity activity;

  SexPickerListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View view) {
    // The text must be set first, because the submit step works out "sex" by comparing this text.
    activity.llSex.infoView.setText(activity.genders.get(options1));
    activity.submitProfile();
  }
}
