/*
 * Applies a choice from the name form's options picker. The first wheel's index options1 picks a
 * label from activity.sexOptions for the sex row. The confirm button is then set by
 * isFormComplete.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class NameChildSexSelectListener implements OnOptionsSelectListener {

    final NameChildActivity activity;

    NameChildSexSelectListener(NameChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        activity.llSex.infoView.setText(activity.sexOptions.get(options1));
        activity.btnConfirm.setEnabled(activity.isFormComplete());
    }

}
