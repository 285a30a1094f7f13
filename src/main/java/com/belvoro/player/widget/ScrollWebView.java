package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the plain web pages (WebViewActivity, TaoBaoDetailWebActivity).
 */
public class ScrollWebView extends WebView {

    /**
     * Adds nothing to WebView; each constructor only passes through to it.
     */
    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
