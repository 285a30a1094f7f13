/*
 * Stand-in for Android-PickerView (not served by any registry here): told the item picked in an
 * OptionsPickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * {@code options1} is the index of the picked item; the picker here has one column, so
     * {@code options2} and {@code options3} are always 0. {@code v} is the confirm button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
