/*
 * Handles a date chosen in the birthday picker by storing it, showing it and sending the profile
 * at once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.utils.FormatUtil;

import java.util.Date;

class BirthdayPickerListener implements OnTimeSelectListener {
  final UserInfoActivity activity;

  BirthdayPickerListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSelect(Date date, View view) {
    // This must be set before submitProfile, because the submit step reads activity.birthday to
    // fill the "birth" field.
    activity.birthday = date;
    // The date is shown with the same minute format used when it is sent and cached, so all three
    // stay alike.
    activity.llBirthday.infoView.setText(TimeUtils.date2String(date, FormatUtil.DATE_MINUTE_FORMAT));
    activity.submitProfile();
  }
}
