package com.belvoro.player.activity.measuretool;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only afterTextChanged reaches the activity, once per edit of the first name field.
 */
class FirstNameTextWatcher implements TextWatcher {

    final NameChildActivity_ViewBinding binding;
    final NameChildActivity activity;

    /**
     * The binding is held next to the activity. Only the activity is called.
     */
    FirstNameTextWatcher(NameChildActivity_ViewBinding binding, NameChildActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also fires for text set in code, so onEditTextChange sees every final value of the
        // field.
        activity.onEditTextChange();
    }
}
