package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.jsbridge.ArticleJsBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import standin.device.Phone;

/** J28: the web page viewer opened from the login screen's agreement link. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void agreementPageShowsTitleSharesFollowsLinksAndGoesBackThroughItsHistory() {
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        phone.tap("tab_mine").tap("txt_user_agreement", 0);
        WebViewActivity page = (WebViewActivity) phone.top();
        WebView webView = (WebView) phone.view("webView");
        ShadowWebView engine = shadowOf(webView);
        String agreement = server.server.url() + "page/agreement.html";
        String privacy = server.server.url() + "page/privacy.html";
        assertEquals(agreement, engine.getLastLoadedUrl());
        // the page's script asks the App bridge
        assertEquals("1", ((ArticleJsBridge) engine.getJavascriptInterface("App")).req_rent_pay());

        // the page links to the privacy page: the engine asks the client, then loads it
        engine.performSuccessfulPageLoadClientCallbacks();
        // Robolectric's WebView loads nothing by itself, so the test builds the history the client
        // would see.
        engine.pushEntryToHistory(agreement);
        engine.pushEntryToHistory(privacy);
        // True means the client takes the link itself and loads it into this same view.
        assertTrue(engine.getWebViewClient().shouldOverrideUrlLoading(webView, privacy));
        phone.settle(0.5);
        assertEquals(privacy, engine.getLastLoadedUrl());
        // The title bar follows the newly loaded page, whose title here is its URL.
        assertEquals(privacy, page.titleView.titleTextView.getText().toString());
        assertEquals(View.GONE, phone.view("progressBar").getVisibility());

        page.titleView.imgRight.performClick();
        phone.settle(0.5);
        // the share sheet (utilcode's share intent is itself a chooser) sends the address the viewer was opened with
        Intent share = phone.outside.get(phone.outside.size() - 1);
        // Unwraps nested choosers down to the SEND intent inside.
        while (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(agreement, share.getStringExtra(Intent.EXTRA_TEXT));

        phone.back();
        assertEquals(WebViewActivity.class, phone.top().getClass());
        // BACK steps back through the page history first and keeps the viewer open.
        assertEquals(agreement, webView.getUrl());
    }

    @Test
    public void backOnTheFirstPageClosesTheViewer() {
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        phone.tap("tab_mine").tap("txt_user_agreement", 1);
        assertEquals(WebViewActivity.class, phone.top().getClass());

        // The privacy page has no history behind it, so BACK closes the viewer.
        phone.back();

        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void theAppBridgeIsOnlyForTheServersOwnPages() {
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        phone.tap("tab_mine").tap("txt_user_agreement", 0);
        WebView webView = (WebView) phone.view("webView");
        // a link to another site: its page gets no bridge
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        // Both entries are needed so that BACK below has a page to return to.
        shadowOf(webView).pushEntryToHistory("https://elsewhere.example/");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere.example/");
        assertNull(shadowOf(webView).getJavascriptInterface("App"));
        // BACK to the server's own page: it has the bridge again
        phone.back();
        // Going back to the server's host puts the bridge back.
        assertNotNull(shadowOf(webView).getJavascriptInterface("App"));

        // nor does another site's page that the viewer is opened on
        WebViewActivity.start(phone.top(), "http://h5.player.example/h5/agreement.html");
        phone.settle(0.5);
        assertNull(shadowOf((WebView) phone.view("webView")).getJavascriptInterface("App"));
    }
}
