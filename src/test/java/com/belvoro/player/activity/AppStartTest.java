package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.ConfigStore;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.device.Phone;

/** J1: the splash logs a stored user in by token and opens Home, whose tabs load when shown. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String PHONE = "13800138016";

    @Rule
    public ServerRule server = new ServerRule();

    /** The splash countdown's clock, so the splash can be seen before it runs out. */
    private final TestScheduler countdown = new TestScheduler();

    @Before
    public void holdCountdown() {
        // Every computation-scheduler timer, the splash countdown included, now waits for this
        // clock. Without it the splash would run out on real time before it could be checked.
        RxJavaPlugins.setComputationSchedulerHandler(s -> countdown);
    }

    @After
    public void releaseCountdown() {
        // Resets every RxJava hook so this clock does not carry into later tests in the same JVM.
        RxJavaPlugins.reset();
    }

    private Phone runOut(Phone phone) {
        // Five seconds runs the countdown out, which is why the caller sees the screen that
        // follows the splash.
        countdown.advanceTimeBy(5, TimeUnit.SECONDS);
        return phone.settle(1);
    }

    @Test
    public void storedUserLogsInByTokenAndHomeLoadsEachTab() {
        // an earlier run: the first launch shows the guide, where the user logs in with an SMS code
        Phone first = runOut(new Phone().launch());
        // The first btn_login tap is on the guide and the second on the login screen, once
        // txt_post_code has filled in the code.
        first.tap("btn_login").type("edit_phone", PHONE).tap("txt_post_code").tap("btn_login");
        // The nickname changes on the server only after that login, so only a later token login
        // can bring it into the local store.
        server.server.store().user(PHONE).put("nickname", "小明");

        Phone phone = new Phone().launch();
        // The clock has not moved, so the splash is still showing.
        assertEquals(InitActivity.class, phone.top().getClass());
        assertEquals("跳过", ((TextView) phone.view("txt_skip")).getText().toString());
        // the token login refreshed the stored user from the server before the countdown
        assertEquals("小明", DatabaseManager.getLastLocalUser().getExtra());
        phone.tap("txt_skip");
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("立春时节的养生之道"));
        assertTrue(new ConfigStore().open("appConfigStore").getString("user_agreement").endsWith("page/agreement.html"));

        // A tab loads only when it is shown, so each tap needs a settle before its text is read.
        assertTrue(phone.tap("tab_inquiry").settle(1).screen().contains("医道问诊"));
        assertTrue(phone.screen().contains("从业二十年"));
        assertTrue(phone.tap("tab_shop").settle(1).screen().contains("紫檀手串"));
        assertTrue(phone.tap("tab_mine").settle(1).screen().contains("我的订单"));

        // The first BACK only shows the toast and keeps Home open.
        phone.back();
        assertEquals("再按一次退出程序", phone.toast());
        assertEquals(HomeActivity.class, phone.top().getClass());
        // the second BACK closes the app's screens
        assertNull(phone.back().top());
    }

    @Test
    public void backOnTheSplashIsSwallowedAndTheMineTabSendsAGuestToLogin() {
        // an earlier run showed the guide, and the user left it
        runOut(new Phone().launch()).back();

        Phone phone = new Phone().launch();
        // BACK during the countdown must neither close the splash nor start finishing it.
        phone.back();
        assertEquals(InitActivity.class, phone.top().getClass());
        assertFalse(phone.top().isFinishing());
        runOut(phone);
        assertEquals(HomeActivity.class, phone.top().getClass());
        phone.tap("tab_mine");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void skipEndsTheCountdownSoHomeIsNotOpenedAgain() {
        runOut(new Phone().launch()).back();

        Phone phone = new Phone().launch().tap("txt_skip");
        assertEquals(HomeActivity.class, phone.top().getClass());
        phone.tap("recycler_view", 0);
        // With the countdown ended by the skip, the advance must not open Home again over the news
        // detail.
        runOut(phone);
        assertEquals(NewsDetailActivity.class, phone.top().getClass());
    }
}
