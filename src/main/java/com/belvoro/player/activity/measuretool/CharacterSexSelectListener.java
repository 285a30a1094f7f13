/*
 * Applies a choice from the character form's options picker. The first wheel's index options1
 * picks a label from activity.sexOptions, which is shown in the sex row. The confirm button is
 * then enabled or disabled by canSubmit.
 */
package com.belvoro.player.activity.measuretool;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class CharacterSexSelectListener implements OnOptionsSelectListener {

    final CharacterActivity activity;

    CharacterSexSelectListener(CharacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        activity.llSex.infoView.setText(activity.sexOptions.get(options1));
        activity.btnConfirm.setEnabled(activity.canSubmit());
    }

}
