package com.belvoro.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.TaoBaoDetailWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;

/** J13: the member centre's order row opens the Taobao order list in the WebView (no Taobao app here). */
@RunWith(RobolectricTestRunner.class)
public class TaobaoOrdersJobTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void orderRowOpensTheTaobaoOrderList() {
        // The order row is tapped as a signed-in user.
        SignedInUser.signIn(server, "13800138001");
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).tap("tab_mine");

        phone.tap("ll_order");

        assertEquals(TaoBaoDetailWebActivity.class, phone.top().getClass());
        // The list opens on its "all" tab.
        assertEquals("https://h5.m.taobao.com/mlapp/olist.html?tabCode=all",
                shadowOf((WebView) phone.view("webView")).getLastLoadedUrl());
    }
}
