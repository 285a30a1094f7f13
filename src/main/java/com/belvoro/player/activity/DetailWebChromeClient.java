/*
 * Mirrors WebView load progress onto TaoBaoDetailWebActivity's progress bar and still passes each
 * update to the base WebChromeClient.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailWebChromeClient extends WebChromeClient {
    final TaoBaoDetailWebActivity activity;

    DetailWebChromeClient(TaoBaoDetailWebActivity taoBaoDetailWebActivity) {
        activity = taoBaoDetailWebActivity;
    }

    public void onProgressChanged(WebView webView, int newProgress) {
        // A value of 100 hides the bar. A lower value, such as 10 when the next page starts, makes
        // a hidden bar visible again and sets it to 10.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(webView, newProgress);
    }
}
