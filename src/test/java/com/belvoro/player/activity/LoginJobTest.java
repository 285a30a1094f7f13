package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.device.Phone;

/** J3: log in with the phone and the SMS code; the checks the login screen makes. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static final String PHONE = "13800138000";

    @Rule
    public ServerRule server = new ServerRule();

    private final List<Integer> events = new ArrayList<>();

    @Before
    public void chatLoggedOut() {
        // the chat stand-in is one per JVM: a user logged in by an earlier test is still there
        EMClient.getInstance().logout(true, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void onEvent(Bundle event) {
        // Records the event type of every Bundle posted on the default bus while this test is
        // registered.
        events.add(EventConfig.getEventType(event));
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    private Phone loginScreen() {
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void returningUserLogsInWithTheSmsCodeAndReachesHome() {
        // the mine tab without a logged-in user asks for the login
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        phone.tap("tab_mine");
        assertEquals(LoginActivity.class, phone.top().getClass());

        // Index 0 of txt_user_agreement is the agreement link, and index 1 is the privacy link.
        phone.tap("txt_user_agreement", 0);
        assertEquals(WebViewActivity.class, phone.top().getClass());
        assertEquals(server.server.url() + "page/agreement.html", shadowOf((WebView) phone.view("webView")).getLastLoadedUrl());
        phone.back().tap("txt_user_agreement", 1);
        assertEquals(server.server.url() + "page/privacy.html", shadowOf((WebView) phone.view("webView")).getLastLoadedUrl());
        phone.back();

        // a first login leaves the profile unfilled: the user goes back and logs in again later
        phone.type("edit_phone", PHONE).tap("txt_post_code").settle(1);
        // Asking for the code fills it in on the screen, so the test never types it.
        assertEquals(server.server.store().smsCode(PHONE), text(phone, "edit_code"));
        phone.tap("btn_login").settle(1);
        assertEquals(BlankUserInfoActivity.class, phone.top().getClass());
        phone.back().waitFor(60);

        // Registered only around the second login, so events holds only what that login posts.
        EventBus.getDefault().register(this);
        phone.tap("txt_post_code").settle(1).tap("btn_login").settle(1);
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertEquals(PHONE, EMClient.getInstance().getCurrentUser());
        assertTrue(events.contains(10));
        LocalDataModel user = DatabaseManager.getLastLocalUser();
        assertEquals(server.server.store().user(PHONE).getString("uid"), user.getName());
        assertEquals(server.server.store().user(PHONE).getString("token"), user.getRemark());
        assertEquals(PHONE, user.getNickname());
        EventBus.getDefault().unregister(this);

        // the login screen shows the last phone again
        phone.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // A new login screen fills in the phone of the last login.
        assertEquals(PHONE, text(phone, "edit_phone"));
    }

    @Test
    public void emptyOrMalformedPhoneAndEmptyCodeSendNothing() {
        Phone phone = loginScreen();
        phone.tap("btn_login");
        assertEquals("请输入手机号", phone.toast());

        // Seven digits are refused before anything is sent, so the server holds no code for this
        // number.
        phone.type("edit_phone", "1380013").tap("txt_post_code");
        assertEquals("请输入正确的手机号", phone.toast());
        assertNull(server.server.store().smsCode("1380013"));
        phone.tap("btn_login");
        assertEquals("请输入正确的手机号", phone.toast());

        // With a well-formed phone, the empty code is refused and the screen stays open.
        phone.type("edit_phone", PHONE).tap("btn_login");
        assertEquals("请输入验证码", phone.toast());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void fiveWrongCodesLockThatPhoneForTenMinutes() {
        Phone phone = loginScreen();
        phone.type("edit_phone", PHONE).tap("txt_post_code").settle(1);
        // Any code that differs from the real one will do, so all five tries fail.
        String wrong = server.server.store().smsCode(PHONE).equals("000000") ? "111111" : "000000";
        phone.type("edit_code", wrong);
        for (int i = 0; i < 5; i++) {
            // Each try gets half a second so its failed answer arrives before the next tap.
            phone.tap("btn_login").settle(0.5);
        }
        // Clears earlier toasts, so only a toast from the sixth tap can match.
        ShadowToast.reset();
        phone.tap("btn_login");
        // After five wrong codes even the sixth try is refused, and the screen stays open.
        assertEquals("输入错误次数过多，请10分钟后再试", phone.toast());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
