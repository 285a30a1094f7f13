/*
 * Validation callback that ignores the start event and calls restart on its SendValidateButton
 * when ValidateCodeHelper reports onFinish.
 */
package com.belvoro.player.widget;

import com.belvoro.player.utils.ValidateCodeHelper;

class ValidateCallbackAdapter implements ValidateCodeHelper.ValidateCallback {
    final SendValidateButton button;

    ValidateCallbackAdapter(SendValidateButton button) {
        this.button = button;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        button.restart();
    }
}
