/*
 * Stand-in for Android-PickerView (not served by any registry here): the dialog that the picker
 * views share, with a cancel and a confirm button; confirming hands the picked value to the
 * subclass's listener and closes the dialog. The dialog is built on the first show and kept, so a
 * picker shown again keeps its last selection.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
    }

    /** The pickers shown in the dialog. */
    protected abstract View createContentView();

    /** Hands the current selection to the listener; {@code confirmButton} was pressed. */
    protected abstract void returnData(View confirmButton);

    public void show() {
        boolean firstShow = dialog == null;
        if (firstShow) {
            dialog = new AlertDialog.Builder(mPickerOptions.context)
                    .setView(createContentView())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", null)
                    .create();
        }
        dialog.show();
        if (firstShow) {
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (mPickerOptions.textColorCancel != 0) {
                cancel.setTextColor(mPickerOptions.textColorCancel);
            }
            if (mPickerOptions.textColorConfirm != 0) {
                confirm.setTextColor(mPickerOptions.textColorConfirm);
            }
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData(v);
                    dismiss();
                }
            });
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
