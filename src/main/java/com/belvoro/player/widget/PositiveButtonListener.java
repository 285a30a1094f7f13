/*
 * Runs the confirm button of a CommonDialog given custom text. The listener, when present,
 * receives the dialog and BUTTON_POSITIVE before the dialog is dismissed either way.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements View.OnClickListener {
    final CommonDialog builder;
    final DialogInterface.OnClickListener listener;

    PositiveButtonListener(CommonDialog builder, DialogInterface.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
        }
        builder.dialog.dismiss();
    }

}
