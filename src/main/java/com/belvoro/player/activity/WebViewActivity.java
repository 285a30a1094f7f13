/*
 * General in-app browser. start and startWithType put a URL, a type code and an optional
 * Parcelable into the extras. initParams reads the URL and type, and initViews builds the page
 * clients and ArticleJsBridge, enables JavaScript and loads the URL. The bridge is attached only
 * for URLs starting with one of UrlConfig's API, file or tools addresses, and onBackPressed
 * reapplies that rule to the history entry it returns to. BACK steps through page history first,
 * then leaves; type also decides the share button and whether HomeActivity is started on exit.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.jsbridge.ArticleJsBridge;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ActivityStack;
import com.belvoro.player.widget.ScrollWebView;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    ScrollWebView webView;

    @BindView(R.id.img_top)
    ImageView imgTop;

    String url;
    private int type;

    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private float touchSlop;


    ArticleJsBridge jsBridge;

    /** The App bridge is only for pages of the app's own servers (UrlConfig's addresses). */
    static boolean isOwnPage(String pageUrl) {
        // A null URL never matches; any URL beginning with one of the three base addresses does.
        return pageUrl != null && (pageUrl.startsWith(UrlConfig.getApiUrl())
                || pageUrl.startsWith(UrlConfig.getFileUrl()) || pageUrl.startsWith(UrlConfig.getToolsUrl()));
    }

    /** The page about to show gets the App bridge if it is one of the app's own, and loses it if not. */
    void bridgeFor(String pageUrl) {
        if (isOwnPage(pageUrl)) {
            // An added or removed interface only takes effect from the next page load, so this has
            // to run before navigating.
            webView.addJavascriptInterface(jsBridge, jsBridge.getInterfaceName());
        } else {
            webView.removeJavascriptInterface(jsBridge.getInterfaceName());
        }
    }

    private void returnResult(String data){
        Intent resultIntent = new Intent();
        // 把返回数据存入Intent
        resultIntent.putExtra("result", "succ");
        resultIntent.putExtra("data", data);
        setResult(Activity.RESULT_OK, resultIntent);
        onBackPressed();
    }

    /**
     * Posting to the WebView queue runs the script on the UI thread whatever thread calls this;
     * nothing happens once webView is torn down.
     */
    public void runScript(String script) {
        if (webView != null) {
            webView.post(new LoadUrlRunnable(this, script));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_view;
    }

    @Override
    protected void initViews() {
        webViewClient = new WebViewActivityClient(this);
        webChromeClient = new WebViewActivityChromeClient(this);

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // The bridge must exist before the ownership check below attaches it.
        jsBridge = new ArticleJsBridge(this);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Attached before loadUrl so the first page can already see the bridge.
        if (isOwnPage(url)) {
            webView.addJavascriptInterface(jsBridge, jsBridge.getInterfaceName());
        }

        if(!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }
        LogUtils.d(url);
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            url = bundle.getString(getString(R.string.intent_key_url));
            // A missing type defaults to 0, which shows the share button and never starts
            // HomeActivity on exit.
            type = bundle.getInt(getString(R.string.intent_key_type), 0);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            // the page that BACK returns to gets the App bridge by the same rule as a link's page
            WebBackForwardList history = webView.copyBackForwardList();
            // canGoBack() keeps this index at 0 or above; e.g. history [A, B, C] at index 2 checks
            // B, the page goBack shows.
            bridgeFor(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
            webView.goBack();
        } else {
            // e.g. type 2 with no HomeActivity in the stack starts it before this screen finishes,
            // while types 0 and 4 just finish.
            if (type != 0 && type != 4 && !ActivityStack.getInstance().containsActivity(HomeActivity.class)) {
                HomeActivity.start(currentActivity);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Loading about:blank and clearing both clients before destroy stops further page
            // callbacks from reaching this activity.
            if (webView != null) {
                webView.removeAllViews();
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();

    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarLightMode(this, true);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        titleView.setLeftBtnImg(new BackClickListener(this));
        if(type == 0) {
            titleView.setRightBtnImg(R.mipmap.ic_nav_share,new ShareClickListener(this));
        }
    }

    public static void start(Context context, String url){
        startWithType(context, url, 0, null);
    }

    public static void startWithType(Context context, String url, int type, Parcelable parcelable){
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_url), url);
        bundle.putInt(context.getString(R.string.intent_key_type), type);
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable), parcelable);
        ActivityNavigator.startActivity(context, WebViewActivity.class, bundle);
    }
}
