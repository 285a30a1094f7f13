package com.belvoro.player.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;

/**
 * Colors the confirm text as ready while the first name is not empty.
 */
class FirstNameTextWatcher implements TextWatcher {
    final SingleEditTextFragment fragment;

    FirstNameTextWatcher(SingleEditTextFragment singleEditTextFragment) {
        this.fragment = singleEditTextFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This runs after every edit, including deletions, so clearing the field turns the confirm
     * text back to the idle color. Only emptiness is checked, so a value of spaces counts as
     * ready.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean valid = !TextUtils.isEmpty(s);
        this.fragment.titleView.txtRight.setTextColor(ContextCompat.getColor(this.fragment.context, valid ? R.color.c_26E4BF : R.color.c_99959595));
    }
}
