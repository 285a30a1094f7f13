/*
 * Forwards a click to MeasureToolFragment's onFortuneClicked handler, filtered through
 * butterknife's debouncing base listener; the binding reference is only stored.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeasureToolClickListener extends DebouncingOnClickListener {
    final MeasureToolFragment_ViewBinding binding;
    final MeasureToolFragment fragment;

    MeasureToolClickListener(MeasureToolFragment_ViewBinding binding, MeasureToolFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onFortuneClicked();
    }
}
