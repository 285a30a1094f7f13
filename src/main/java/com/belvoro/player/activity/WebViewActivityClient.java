/*
 * Handles navigation for WebViewActivity. When a page finishes, the page's document title becomes
 * the TitleView title. A URL starting with http loads in the same WebView after the activity's
 * bridgeFor step; any other URL goes to the system.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.widget.TitleView;

class WebViewActivityClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewActivityClient(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    public void onPageFinished(WebView webView, String url) {
        TitleView titleView = activity.titleView;
        if (titleView != null) {
            titleView.setTitle(webView.getTitle());
        }
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.d(url);
        // The http prefix covers both http and https; returning true tells WebView this client has
        // handled the load.
        if (url.startsWith("http")) {
            // the next page gets the App bridge only if it is one of the app's own
            activity.bridgeFor(url);
            webView.loadUrl(url);
            return true;
        }
        // Other schemes open through ACTION_VIEW. If startActivity throws, for instance because no
        // app handles the scheme, the error is logged and false lets WebView try the URL itself.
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
