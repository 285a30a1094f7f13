/*
 * Applies a choice from the word-count picker. It records the chosen index, shows the matching
 * label from wordOptions, and updates the confirm button through isFormComplete.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class NameChildWordSelectListener implements OnOptionsSelectListener {

    final NameChildActivity activity;

    NameChildWordSelectListener(NameChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // The index is stored, not the label, so picking the first option gives a wordCount of 0.
        activity.wordCount = options1;
        activity.llWord.infoView.setText(activity.wordOptions.get(options1));
        activity.btnConfirm.setEnabled(activity.isFormComplete());
    }

}
