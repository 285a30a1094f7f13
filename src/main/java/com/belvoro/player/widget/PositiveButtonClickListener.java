/*
 * Runs the confirm button of a CommonDialog left with its layout text. It calls the listener, if
 * present, with the dialog and BUTTON_POSITIVE, then dismisses the dialog even when no listener
 * was given.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonClickListener implements View.OnClickListener {
    final CommonDialog builder;
    final DialogInterface.OnClickListener listener;

    PositiveButtonClickListener(CommonDialog builder, DialogInterface.OnClickListener listener) {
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
