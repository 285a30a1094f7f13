/*
 * Stand-in for the Alibaba Baichuan trade SDK's AbstractWebViewClient (not served by any registry
 * here): a WebViewClient made with a WebViewContext, for WeakWebViewClient (the one user), whose
 * super calls land on WebViewClient's own behaviour.
 */
package com.alibaba.baichuan.android.trade.webview.client;

import android.webkit.WebViewClient;

public abstract class AbstractWebViewClient extends WebViewClient {
    protected final WebViewContext webViewContext;

    public AbstractWebViewClient(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }
}
