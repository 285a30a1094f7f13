/*
 * Runs the cancel button of a CommonDialog set up without custom text. It calls the given
 * listener, if any, with the dialog and BUTTON_NEGATIVE, then dismisses the dialog in every case,
 * so a null listener just closes it.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonClickListener implements View.OnClickListener {
    final CommonDialog builder;
    final DialogInterface.OnClickListener listener;

    NegativeButtonClickListener(CommonDialog builder, DialogInterface.OnClickListener listener) {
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
