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
        final NameChildActivity a = activity;
        // options1 indexes sexOptions, so the picker must be built from that list.
        a.llSex.infoView.setText(a.sexOptions.get(options1));
        // Confirm is enabled only while isFormComplete holds.
        a.btnConfirm.setEnabled(a.isFormComplete());
    }

}
