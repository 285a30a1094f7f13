/*
 * Handles a date chosen in the birthday picker: it stores the date on the activity, shows it in
 * the birthday row and re-checks whether the confirm button may be enabled.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.utils.FormatUtil;

import java.util.Date;

final class BlankBirthdayPickerListener implements OnTimeSelectListener {
  private final BlankUserInfoActivity activity;

  BlankBirthdayPickerListener(BlankUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSelect(Date date, View v) {
    // BlankUploadMapper and BlankUserSaveCallback both format this field with the same
    // DATE_MINUTE_FORMAT pattern.
    activity.birthday = date;
    activity.llBirthday.infoView
        .setText(TimeUtils.date2String(date, FormatUtil.DATE_MINUTE_FORMAT));
    activity.btnConfirm.setEnabled(activity.isFormComplete());
  }
}
