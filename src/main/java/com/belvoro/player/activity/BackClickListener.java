/*
 * Makes a view click act like the system back key by calling WebViewActivity.onBackPressed, so any
 * back handling the activity overrides also applies here.
 */
package com.belvoro.player.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    BackClickListener(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
