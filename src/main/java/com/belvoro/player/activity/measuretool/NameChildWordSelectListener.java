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
        final NameChildActivity a = activity;
        // The picker index itself is stored as wordCount, so option order must match the count it
        // stands for.
        a.wordCount = options1;
        a.llWord.infoView.setText(a.wordOptions.get(options1));
        a.btnConfirm.setEnabled(a.isFormComplete());
    }

}
