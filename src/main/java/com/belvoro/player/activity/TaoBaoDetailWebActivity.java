/*
 * Web screen for Taobao pages, plus static helpers that hand off to the Taobao app. openTaobao and
 * openTaobaoItem first check isTaobaoInstalled. If the app is present they fire its tbopen gateway
 * intent; otherwise they open this activity on the matching mobile web page. Inside the activity,
 * initParams reads the URL, initListeners creates the page clients and back handler, and initViews
 * sets up the WebView and loads the URL. The WebView is destroyed and nulled when the activity
 * detaches from its window.
 */
package com.belvoro.player.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.widget.ScrollWebView;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class TaoBaoDetailWebActivity extends BaseActivity {

    /**
     * The URL travels under intent_key_url and is read back in initParams.
     */
    public static void start(Context context, String url){
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_url), url);
        ActivityNavigator.startActivity(context, TaoBaoDetailWebActivity.class, bundle);
    }

    /**
     * Opens the order list in the Taobao app, or the same list on the mobile site when the app is
     * absent.
     */
    @SuppressLint("WrongConstant")
    public static void openTaobao(Context context){
        if(isTaobaoInstalled(context)) {
            Uri uri = Uri.parse("tbopen://m.taobao.com/tbopen/index.html?backURL=alisdk://&module=h5" +
                    "&source=bc&url=https://h5.m.taobao.com/mlapp/olist.html?tabCode=all&h5Url=https://h5.m.taobao.com/mlapp/olist.html?tabCode=all&v=2.0.0&action=ali.open.nav&params={\"url\":\"https://h5.m.taobao.com/mlapp/olist.html?tabCode=all\"}");
            Intent intent = new Intent();
            intent.setAction("com.taobao.open.intent.action.GETWAY");
            intent.setData(uri);
            // NEW_TASK allows a non-Activity context; together with CLEAR_TASK, the target starts
            // in a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast("打开淘宝失败,请安装最新版淘宝");
            }
        } else {
            TaoBaoDetailWebActivity.start(context, "https://h5.m.taobao.com/mlapp/olist.html?tabCode=all");
        }
    }

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    ScrollWebView webView;

    @BindView(R.id.img_top)
    ImageView imgTop;

    private String url;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_view;
    }

    @Override
    protected void initViews() {
        // Both clients are fields assigned in initListeners, so they take effect here only if that
        // method has already run.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSavePassword(false); //去掉保存密码的提示框
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");

        webSetting.setBuiltInZoomControls(false); //加载指定URL时，隐藏缩放按钮
        // Appends fixed SDK identification tokens to the default user agent instead of replacing
        // it.
        String userAgent = webSetting.getUserAgentString() + " tae_sdk_3.1.0.7 AliApp(BC/3.1.0.7)"
                + " AliBaichuan(2014_0_YOUR_APP_KEY@baichuan_android_3.1.0.7/1.0.0)";
        webSetting.setUserAgentString(userAgent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are off by default from Lollipop on, so this view enables them.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // A null or empty URL leaves the page blank; nothing is loaded.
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
        // The WebView is paused and resumed in step with the activity.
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
        titleView.setLeftBtnImg(new WebBackClickListener(this));
        webViewClient = new DetailWebViewClient(this);
        webChromeClient = new DetailWebChromeClient(this);
    }

    /**
     * Every intent started through this activity is logged after launch.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        LogUtils.dTag("startActivity", intent);
    }

    /**
     * True only when the Taobao package is installed and some activity resolves the tbopen gateway
     * intent. An absent package makes getPackageInfo throw NameNotFoundException, which is caught
     * and gives false.
     */
    public static boolean isTaobaoInstalled(Context context) {
        PackageManager pkManager = context.getPackageManager();
        Intent intent = new Intent();
        Uri uri = Uri.parse("tbopen://m.taobao.com/tbopen/index.html?");
        intent.setAction("com.taobao.open.intent.action.GETWAY");
        intent.setData(uri);
        try {
            PackageInfo taobaoInfo= pkManager.getPackageInfo("com.taobao.taobao", 0);
            if(taobaoInfo==null){
                return false;
            }else{
                List<ResolveInfo> activityList = pkManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (activityList.size() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.d("AppLink", e.toString());
        }
        return false;
    }

    /**
     * Same hand-off as openTaobao, but to the item detail module for itemId. Without the app, e.g.
     * itemId 123 loads the mobile detail page with id=123 in this activity.
     */
    @SuppressLint("WrongConstant")
    public static void openTaobaoItem(Context context, String itemId){
        if(isTaobaoInstalled(context)) {
            Uri uri = Uri.parse("tbopen://m.taobao.com/tbopen/index.html?backURL=alisdk://&module=detail" +
                    "&v=2.0.0&action=ali.open.nav&params={\"itemId\":\""+itemId+"\"}");
            Intent intent = new Intent();
            intent.setAction("com.taobao.open.intent.action.GETWAY");
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast("打开淘宝失败,请安装最新版淘宝");
            }
        } else {
            TaoBaoDetailWebActivity.start(context, "https://h5.m.taobao.com/awp/core/detail.htm?id="+itemId);
        }
    }
}
