package com.belvoro.player.widget.editcodeview;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the hidden input into the boxes and passes the code on to the view's listener.
 */
class CodeTextWatcher implements TextWatcher {
    final EditCodeView view;

    CodeTextWatcher(EditCodeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // At this point the edit is already applied, so the boxes and the listener see the whole
        // current text.
        String code = s.toString();
        view.showCode(code);
        // The listener is optional; the boxes update even when none is set.
        if (view.codeChangeListener != null) {
            view.codeChangeListener.onCodeChanged(code);
        }
    }
}
