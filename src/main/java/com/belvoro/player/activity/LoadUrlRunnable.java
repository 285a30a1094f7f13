/*
 * Holds a URL and loads it into WebViewActivity's webView only when run() is called, for example
 * after being posted to a Handler.
 */
package com.belvoro.player.activity;

class LoadUrlRunnable implements Runnable {
    final WebViewActivity activity;
    final String url;

    LoadUrlRunnable(WebViewActivity webViewActivity, String url) {
        activity = webViewActivity;
        this.url = url;
    }

    public void run() {
        activity.webView.loadUrl(url);
    }
}
