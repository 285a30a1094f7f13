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

    /**
     * Title comes from the loaded page; null check covers layouts without a title bar.
     */
    public void onPageFinished(WebView webView, String str) {
        TitleView titleView = activity.titleView;
        if (titleView != null) {
            titleView.setTitle(webView.getTitle());
        }
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        LogUtils.d(new Object[]{str});
        // Both http and https stay inside this WebView.
        if (str.startsWith("http")) {
            webView.loadUrl(str);
            return true;
        }
        // Other schemes go to an external app; with none installed the exception is logged and
        // false lets the WebView try.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
            return false;
        }
    }
}
