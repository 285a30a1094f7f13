/*
 * Debounced click handler that sends each accepted tap on the character form's confirm button to
 * CharacterActivity.onBtnConfirmClicked. DebouncingOnClickListener filters rapid repeat taps
 * before doClick runs.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CharacterConfirmClickListener extends DebouncingOnClickListener {

    final CharacterActivity_ViewBinding binding;
    final CharacterActivity activity;

    CharacterConfirmClickListener(CharacterActivity_ViewBinding binding, CharacterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnConfirmClicked();
    }

}
