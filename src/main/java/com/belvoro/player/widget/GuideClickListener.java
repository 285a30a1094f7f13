/*
 * Dismisses the guide on click and, when its key is non-empty, stores true under that key in the
 * "spGuideView" config store; an empty key only dismisses.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.ConfigStore;

class GuideClickListener implements View.OnClickListener {
    final GuideView guideView;

    GuideClickListener(GuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onClick(View v) {
        guideView.dismiss();
        if (TextUtils.isEmpty(guideView.key)) {
            return;
        }
        new ConfigStore().open("spGuideView").put(guideView.key, true);
    }

}
