package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.belvoro.player.ServerRule;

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

/** J2: the first launch shows the guide pages once, and they lead to the login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The splash countdown's clock. */
    private final TestScheduler countdown = new TestScheduler();

    @Before
    public void holdCountdown() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> countdown);
    }

    @After
    public void releaseCountdown() {
        RxJavaPlugins.reset();
    }

    private Phone launch() {
        Phone phone = new Phone().launch();
        countdown.advanceTimeBy(5, TimeUnit.SECONDS);
        return phone.settle(1);
    }

    /** The guide's pages: the banner shows one dot per page. */
    private static int pages(Phone phone) {
        return ((ViewGroup) ((ViewGroup) phone.view("banner_view")).getChildAt(1)).getChildCount();
    }

    @Test
    public void firstLaunchShowsTheServersGuideOnceAndItLeadsToLogin() {
        Phone phone = launch();
        assertEquals(WelcomeActivity.class, phone.top().getClass());
        assertEquals(3, pages(phone));
        phone.tap("btn_try");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.back().tap("btn_login");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.back().back();
        assertNull(phone.top());

        assertEquals(HomeActivity.class, launch().top().getClass());
    }

    @Test
    public void withoutTheServersListTheBundledPagesAreShown() {
        server.server.stop();
        Phone phone = launch();
        assertEquals(WelcomeActivity.class, phone.top().getClass());
        assertEquals(4, pages(phone));
    }
}
