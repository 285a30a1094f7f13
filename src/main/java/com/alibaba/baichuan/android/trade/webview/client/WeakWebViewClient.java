package com.alibaba.baichuan.android.trade.webview.client;

import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Forwards WebViewClient callbacks to a weakly referenced client, if it is still alive.
 */
public class WeakWebViewClient extends AbstractWebViewClient {
    /**
     * Held weakly so this wrapper never keeps the wrapped client alive; once it is collected,
     * every callback here falls back to doing nothing or to the superclass.
     */
    private WeakReference<WebViewClient> clientRef;

    /**
     * The context goes to the superclass; the client is kept only through the weak reference, so
     * the caller must hold a strong reference to it elsewhere for forwarding to continue.
     */
    public WeakWebViewClient(WebViewClient webViewClient, WebViewContext webViewContext) {
        super(webViewContext);
        this.clientRef = new WeakReference<>(webViewClient);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // With no live client the history update is dropped; the superclass is not called.
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onFormResubmission(webView, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onLoadResource(webView, url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        // Forwarded only on API 23 and above; on older devices, or with no live client, the
        // callback is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onPageCommitVisible(webView, url);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onPageFinished(webView, url);
        }
        // The superclass runs after the wrapped client on every call, even when the client has
        // been collected, so its own page-finished handling never depends on the client being
        // alive.
        super.onPageFinished(webView, url);
    }

    @Override
	public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        // Client certificate requests reach the wrapped client only on API 21 and above; otherwise
        // nothing is done here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onReceivedClientCertRequest(webView, clientCertRequest);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onReceivedError(webView, errorCode, description, failingUrl);
        }
        // As with page finished, the wrapped client sees the error first and the superclass always
        // runs afterwards.
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        }
    }

    @Override
	public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onReceivedLoginRequest(webView, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onScaleChanged(webView, oldScale, newScale);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    @Deprecated
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onTooManyRedirects(webView, cancelMsg, continueMsg);
        }
    }

    @Override
	public void onUnhandledInputEvent(WebView webView, InputEvent inputEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onUnhandledInputEvent(webView, inputEvent);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        if (this.clientRef != null && this.clientRef.get() != null) {
            this.clientRef.get().onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
	public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.clientRef != null && this.clientRef.get() != null) {
            // Whatever the wrapped client returns, including null, is returned as is; the
            // superclass is asked only on API below 21 or when no client is left.
            return this.clientRef.get().shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    @Deprecated
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (this.clientRef == null || this.clientRef.get() == null) {
            return super.shouldInterceptRequest(webView, url);
        }
        return this.clientRef.get().shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        if (this.clientRef == null || this.clientRef.get() == null) {
            // With no live client the superclass decides, so the key event still gets the default
            // answer instead of being silently consumed.
            return super.shouldOverrideKeyEvent(webView, keyEvent);
        }
        return this.clientRef.get().shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The superclass is consulted only when the wrapped client is gone or returns false; a
        // true from the client ends handling there, so the superclass never sees that URL.
        if (this.clientRef != null && this.clientRef.get() != null && this.clientRef.get().shouldOverrideUrlLoading(webView, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
