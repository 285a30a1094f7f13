/*
 * Stand-in for the Alibaba Baichuan trade SDK's WebViewContext (not served by any registry here):
 * the context object that a Baichuan WebViewClient is made with. Its one user,
 * WeakWebViewClient, only passes it on to AbstractWebViewClient.
 */
package com.alibaba.baichuan.android.trade.webview.client;

public class WebViewContext {
}
