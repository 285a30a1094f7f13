/*
 * Handles the date picked for the name form. It stores the date as the activity's birthday, shows
 * it in FormatUtil.DATE_FORMAT, and re-checks isFormComplete to set the confirm button.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.utils.FormatUtil;

import java.util.Date;

class NameChildBirthdaySelectListener implements OnTimeSelectListener {

    final NameChildActivity activity;

    NameChildBirthdaySelectListener(NameChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Assigned before isFormComplete runs, so the check sees this date.
        activity.birthday = date;
        activity.llBirthday.infoView.setText(TimeUtils.date2String(date, FormatUtil.DATE_FORMAT));
        activity.btnConfirm.setEnabled(activity.isFormComplete());
    }

}
