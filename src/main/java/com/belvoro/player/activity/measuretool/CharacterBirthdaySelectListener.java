/*
 * Handles the date picked in a pickerview time picker. It stores the date as the activity's
 * birthday, shows it in the birthday row in FormatUtil.DATE_FORMAT, and re-checks whether the form
 * can be submitted.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.utils.FormatUtil;

import java.util.Date;

class CharacterBirthdaySelectListener implements OnTimeSelectListener {

    final CharacterActivity activity;

    CharacterBirthdaySelectListener(CharacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Stored before canSubmit runs, so the check sees the new date.
        activity.birthday = date;
        activity.llBirthday.infoView.setText(TimeUtils.date2String(date, FormatUtil.DATE_FORMAT));
        activity.btnConfirm.setEnabled(activity.canSubmit());
    }

}
