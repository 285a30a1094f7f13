/*
 * Stand-in for Android-PickerView (not served by any registry here): the settings that the
 * builders collect and the picker views read.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** 0 leaves the dialog's own button colour. */
    public int textColorCancel;
    public int textColorConfirm;

    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** The date shown first; null shows the current time. */
    public Calendar date;
    /** The earliest and latest date that can be picked; null means 1900 and 2100. */
    public Calendar startDate;
    public Calendar endDate;
}
