/*
 * Debounced click handler that sends each accepted tap on the character form's sex row to
 * CharacterActivity.onLlSexClicked. DebouncingOnClickListener filters rapid repeat taps before
 * doClick runs.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CharacterSexClickListener extends DebouncingOnClickListener {

    final CharacterActivity_ViewBinding binding;
    final CharacterActivity activity;

    CharacterSexClickListener(CharacterActivity_ViewBinding binding, CharacterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLlSexClicked();
    }

}
