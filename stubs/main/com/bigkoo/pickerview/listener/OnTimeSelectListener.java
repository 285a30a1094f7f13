/*
 * Stand-in for Android-PickerView (not served by any registry here): told the date picked in a
 * TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** {@code v} is the confirm button that was pressed. */
    void onTimeSelect(Date date, View v);
}
