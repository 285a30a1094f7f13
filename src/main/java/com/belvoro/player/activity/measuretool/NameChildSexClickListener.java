/*
 * Debounced click handler that sends each accepted tap on the name form's sex row to
 * NameChildActivity.onLlSexClicked. DebouncingOnClickListener filters rapid repeat taps before
 * doClick runs.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameChildSexClickListener extends DebouncingOnClickListener {

    final NameChildActivity_ViewBinding binding;
    final NameChildActivity activity;

    NameChildSexClickListener(NameChildActivity_ViewBinding binding, NameChildActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLlSexClicked();
    }

}
