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
        final CharacterActivity a = activity;
        // options1 indexes sexOptions directly, so the picker must be filled from that same list.
        a.llSex.infoView.setText(a.sexOptions.get(options1));
        // Submit stays disabled until canSubmit reports the form complete.
        a.btnConfirm.setEnabled(a.canSubmit());
    }

}
