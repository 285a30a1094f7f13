/*
 * Handles a click by deactivating the given TitleView and then finishing its context, which must
 * be an Activity or the cast fails.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
    final TitleView titleView;
    CloseOnClickListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        titleView.setActive(false);
        ((Activity) titleView.context).finish();
    }
}
