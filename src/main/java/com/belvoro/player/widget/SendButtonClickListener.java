/*
 * Click handler that calls onSendClick on the button's listener only when a listener is set and
 * the button's enabled flag is true.
 */
package com.belvoro.player.widget;

import android.view.View;

class SendButtonClickListener implements View.OnClickListener {
    final SendValidateButton button;

    SendButtonClickListener(SendValidateButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (button.listener != null && button.enabled) {
            button.listener.onSendClick();
        }
    }
}
