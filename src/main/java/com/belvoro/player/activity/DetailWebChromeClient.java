package com.belvoro.player.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailWebChromeClient extends WebChromeClient {
    final TaoBaoDetailWebActivity activity;

    DetailWebChromeClient(TaoBaoDetailWebActivity taoBaoDetailWebActivity) {
        activity = taoBaoDetailWebActivity;
    }

    public void onProgressChanged(WebView webView, int i) {
        // At 100 the bar hides; any lower value re-shows it, so it reappears on the next
        // navigation.
        if (i == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(0);
            }
            activity.progressBar.setProgress(i);
        }
        super.onProgressChanged(webView, i);
    }
}
