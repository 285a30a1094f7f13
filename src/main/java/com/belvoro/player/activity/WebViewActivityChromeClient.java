/*
 * Mirrors WebView load progress onto WebViewActivity's progress bar and still passes each update
 * to the base WebChromeClient.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewActivityChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewActivityChromeClient(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    public void onProgressChanged(WebView webView, int newProgress) {
        // A value of 100 hides the bar. A lower value, such as 35 early in the next page load,
        // shows a hidden bar again and sets it to 35.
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
