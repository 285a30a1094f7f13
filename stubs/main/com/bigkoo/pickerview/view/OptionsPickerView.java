/*
 * Stand-in for Android-PickerView (not served by any registry here): a dialog with one NumberPicker
 * column over the items given; confirming calls the OnOptionsSelectListener with the picked index.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private NumberPicker picker;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        this.items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        if (picker != null) {
            fillPicker();
        }
    }

    @Override
    protected View createContentView() {
        picker = new NumberPicker(mPickerOptions.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        fillPicker();
        return picker;
    }

    private void fillPicker() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Displayed values must be cleared before the bounds change.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            picker.setDisplayedValues(labels);
        }
        picker.setValue(0);
    }

    @Override
    protected void returnData(View confirmButton) {
        if (mPickerOptions.optionsSelectListener != null && !items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, confirmButton);
        }
    }
}
