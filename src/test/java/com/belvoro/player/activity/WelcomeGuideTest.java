package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvoro.player.ServerRule;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
        // Runs the countdown out so the splash hands over to the guide or Home.
        countdown.advanceTimeBy(5, TimeUnit.SECONDS);
        return phone.settle(1);
    }

    /** The guide's pages: the banner shows one dot per page. */
    private static int pages(Phone phone) {
        // Relies on the banner's layout: its second child is the dot row.
        return ((ViewGroup) ((ViewGroup) phone.view("banner_view")).getChildAt(1)).getChildCount();
    }

    /** The guide's own dots: one per page, the current page's highlighted. */
    private static void assertDots(Phone phone, int pages, int current) {
        WelcomeActivity guide = (WelcomeActivity) phone.top();
        ViewGroup dots = (ViewGroup) phone.view("indicatorContainer");
        assertEquals(pages, dots.getChildCount());
        for (int i = 0; i < pages; i++) {
            // assertSame compares instances, so the guide must reuse its two indicator drawables.
            assertSame(i == current ? guide.selectedIndicator : guide.unselectedIndicator,
                    ((ImageView) dots.getChildAt(i)).getDrawable());
        }
    }

    @Test
    public void firstLaunchShowsTheServersGuideOnceAndItLeadsToLogin() {
        Phone phone = launch();
        assertEquals(WelcomeActivity.class, phone.top().getClass());
        // Three pages come from the server's list. The bundled set has four.
        assertEquals(3, pages(phone));
        assertDots(phone, 3, 0);
        phone.swipe("banner_view", "left");
        assertDots(phone, 3, 1);
        phone.tap("btn_try");
        assertEquals(LoginActivity.class, phone.top().getClass());
        // BACK from login returns to the guide, whose btn_login also opens login.
        phone.back().tap("btn_login");
        assertEquals(LoginActivity.class, phone.top().getClass());
        // The first BACK leaves login and the second leaves the guide, so no screen is left.
        phone.back().back();
        assertNull(phone.top());

        // The guide shows only once: the next launch goes straight to Home.
        assertEquals(HomeActivity.class, launch().top().getClass());
    }

    @Test
    public void withoutTheServersListTheBundledPagesAreShown() {
        // With the server stopped, the guide falls back to the pages packaged with the app.
        server.server.stop();
        Phone phone = launch();
        assertEquals(WelcomeActivity.class, phone.top().getClass());
        assertEquals(4, pages(phone));
        assertDots(phone, 4, 0);
    }

    @Test
    public void anAnswerAfterTheGuideWasLeftChangesNothing() {
        TestScheduler requests = new TestScheduler();
        // Holds every io request until triggerActions, so the guide's answer can arrive after the
        // guide has closed.
        RxJavaPlugins.setIoSchedulerHandler(s -> requests);
        // what would end the app: an exception that no one catches on its way to the screen
        List<Throwable> uncaught = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(uncaught::add);
        Phone phone = launch();
        // No dots yet, because the guide's list request is still held.
        assertEquals(0, ((ViewGroup) phone.view("indicatorContainer")).getChildCount());
        phone.back();
        assertNull(phone.top());
        requests.triggerActions();
        phone.settle(0.5);
        // The late answer must be dropped without an error reaching the handler.
        assertEquals(Collections.emptyList(), uncaught);
    }
}
