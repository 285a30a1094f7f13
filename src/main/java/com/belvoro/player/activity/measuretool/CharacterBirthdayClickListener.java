/*
 * Debounced click handler that passes each accepted tap on the character form's birthday row to
 * CharacterActivity.onLlBirthdayClicked. DebouncingOnClickListener filters rapid repeat taps
 * before doClick runs.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CharacterBirthdayClickListener extends DebouncingOnClickListener {

    final CharacterActivity_ViewBinding binding;
    final CharacterActivity activity;

    CharacterBirthdayClickListener(CharacterActivity_ViewBinding binding, CharacterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLlBirthdayClicked();
    }

}
