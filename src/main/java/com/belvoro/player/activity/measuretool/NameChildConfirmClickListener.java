/*
 * Debounced click handler that sends each accepted tap on the name form's confirm button to
 * NameChildActivity.onBtnConfirmClicked. DebouncingOnClickListener filters rapid repeat taps
 * before doClick runs.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameChildConfirmClickListener extends DebouncingOnClickListener {

    final NameChildActivity_ViewBinding binding;
    final NameChildActivity activity;

    NameChildConfirmClickListener(NameChildActivity_ViewBinding binding, NameChildActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnConfirmClicked();
    }

}
