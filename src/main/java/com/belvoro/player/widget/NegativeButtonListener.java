/*
 * Runs the cancel button of a CommonDialog given custom text. It passes the dialog and
 * BUTTON_NEGATIVE to the listener when one exists and dismisses the dialog afterwards either way.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements View.OnClickListener {
    final CommonDialog builder;
    final DialogInterface.OnClickListener listener;

    NegativeButtonListener(CommonDialog builder, DialogInterface.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        builder.dialog.dismiss();
    }

}
