/*
 * Back button for TaoBaoDetailWebActivity that steps back through the WebView's history first and
 * finishes the activity only when no earlier page is left.
 */
package com.belvoro.player.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final TaoBaoDetailWebActivity activity;

    WebBackClickListener(TaoBaoDetailWebActivity taoBaoDetailWebActivity) {
        activity = taoBaoDetailWebActivity;
    }

    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
