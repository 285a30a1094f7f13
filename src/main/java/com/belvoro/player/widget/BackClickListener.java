/*
 * Click handler that calls showBack(false) on its TitleView and then finishes that view's context,
 * which must be an Activity.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TitleView titleView;

    BackClickListener(TitleView view) {
        this.titleView = view;
    }

    @Override
    public void onClick(View v) {
        titleView.showBack(false);
        ((Activity) titleView.context).finish();
    }
}
