/*
 * Object exposed to a WebView's JavaScript under a name that defaults to "App" and is read through
 * getInterfaceName. Only the three @JavascriptInterface methods can be called from the page. The
 * attention click runs only when the host is a NewsDetailActivity and is posted through
 * ThreadHelper. The request methods answer with "1" or "0" strings based on the host activity's
 * type.
 */
package com.belvoro.player.jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.activity.NewsDetailActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.utils.ThreadHelper;

/**
 * JS调用的与Android交互桥接类
 */
public class ArticleJsBridge {
    Activity activity;
    public ArticleJsBridge(Activity activity){
        this(DEFAULT_NAME, activity);
    }

    @JavascriptInterface
    public void attention_btn_click(String userId) {
        LogUtils.d(userId);
        if (activity instanceof NewsDetailActivity) {
            ThreadHelper.post(new AttentionClickTask(this));
        }
    }

    @JavascriptInterface
    public String req_rent_pay() {
        // Returns "1" only when the host is a WebViewActivity, otherwise "0".
        return ((activity instanceof WebViewActivity) ? "1" : "0");
    }

    @JavascriptInterface
    public String req_share_third(final String data) {
        // Returns "0" for any host, and data is not read.
        return ((activity instanceof WebViewActivity) ? "0" : "0");
    }

    public ArticleJsBridge(String name, Activity activity) {
        super();
        this.name = name;
        this.activity = activity;
    }

    public String getInterfaceName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set by the constructor. setName changes what getInterfaceName reports afterwards.
     */
    private String name;
    private static final String DEFAULT_NAME = "App";
}
