package com.belvoro.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.TaoBaoDetailWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.device.Phone;

/** J12: the shop tab lists the server's items two a row; tapping one opens its Taobao page. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Phone shopTab() {
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).tap("tab_shop");
    }

    @Test
    public void shopItemOpensItsTaobaoPageInTheWebView() {
        Phone phone = shopTab();
        RecyclerView list = (RecyclerView) phone.view("recycler_view");
        // The server's shop holds four items.
        assertEquals(4, list.getAdapter().getItemCount());
        // two a row: the second item sits beside the first
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        // The second item shows its stock.
        assertEquals("剩余1个", ((TextView) list.getChildAt(1).findViewById(com.belvoro.player.R.id.txt_stoke)).getText().toString());

        // Position 1 is the second item; its id is in the URL checked below.
        phone.tap("recycler_view", 1);

        assertEquals(TaoBaoDetailWebActivity.class, phone.top().getClass());
        // The detail page loads in the app's WebView.
        assertEquals("https://h5.m.taobao.com/awp/core/detail.htm?id=600002",
                shadowOf((WebView) phone.view("webView")).getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshShowsTheEmptyShopTheServerAnswers() {
        Phone phone = shopTab();
        // The shop is emptied after the tab has loaded, so the refresh, not the first load, brings
        // the empty list.
        server.server.store().emptyShop();

        phone.swipe("refresh_layout", "down");

        assertEquals(0, ((RecyclerView) phone.view("recycler_view")).getAdapter().getItemCount());
        // An empty answer raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
