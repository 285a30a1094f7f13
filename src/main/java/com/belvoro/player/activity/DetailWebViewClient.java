/*
 * Handles navigation for TaoBaoDetailWebActivity. When a page finishes, the page's document title
 * becomes the TitleView title. Each requested URL is either loaded inside the same WebView or
 * handed to the system.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.widget.TitleView;

class DetailWebViewClient extends WebViewClient {
    final TaoBaoDetailWebActivity activity;

    DetailWebViewClient(TaoBaoDetailWebActivity taoBaoDetailWebActivity) {
        activity = taoBaoDetailWebActivity;
    }

    public void onPageFinished(WebView webView, String url) {
        TitleView titleView = activity.titleView;
        // The title view may be null, and in that case the page title is ignored.
        if (titleView != null) {
            titleView.setTitle(webView.getTitle());
        }
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.d(url);
        // Any URL whose scheme starts with http, so both http and https, loads in this WebView;
        // returning true tells WebView the load was handled here.
        if (url.startsWith("http")) {
            webView.loadUrl(url);
            return true;
        }
        // Other schemes go out through ACTION_VIEW. If no app can handle the URL, startActivity
        // throws; the error is logged, and false lets WebView try the URL itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
            return false;
        }
    }
}
