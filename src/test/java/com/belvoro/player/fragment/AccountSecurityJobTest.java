package com.belvoro.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.BlankUserInfoActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.usercenter.NickEditActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.blankj.utilcode.util.FragmentUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.device.Phone;

/**
 * J24: account security on the edit screen (NickEditActivity) with the types that nothing in the
 * app opens yet: bind a new phone (type 2, then the code screen), send the e-mail (type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityJobTest {
    /**
     * The account logs in with this number; after binding, the server keeps the user under
     * NEW_PHONE only.
     */
    private static final String PHONE = "13600136000";
    private static final String NEW_PHONE = "13700137000";

    @Rule
    public ServerRule server = new ServerRule();

    /** A logged-in user opens the edit screen with the given type. */
    private Phone editScreen(int type) {
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // This logs in by SMS code: typing the number, asking for the code, then logging in, with
        // a pause after each request.
        phone.type("edit_phone", PHONE).tap("txt_post_code").settle(1).tap("btn_login").settle(1);
        // The edit screen opens over whatever screen is on top after the login.
        NickEditActivity.start(phone.top(), type);
        // the keyboard comes up after a moment
        phone.waitFor(1);
        assertEquals(NickEditActivity.class, phone.top().getClass());
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void bindsANewPhoneWithItsSmsCode() {
        Phone phone = editScreen(SingleEditTextFragment.TYPE_BIND_PHONE);
        // The button is found by its text.
        phone.type("edit_value", NEW_PHONE).tap("下一步");
        assertEquals(NEW_PHONE, text(phone, "txt_phone"));

        // The code is read from the server's store for the new number, so the test needs no fixed
        // code.
        phone.tap("txt_post_code").settle(1).type("edit_code", server.server.store().smsCode(NEW_PHONE)).tap("确定").settle(1);
        assertEquals("绑定成功", text(phone, "txt_dialog_tip"));
        phone.waitFor(1);

        assertEquals(BlankUserInfoActivity.class, phone.top().getClass());
        // Binding moves the account, so no user is left under the old number.
        assertNull(server.server.store().user(PHONE));
        assertEquals(NEW_PHONE, server.server.store().user(NEW_PHONE).getString("phone"));
        assertEquals(NEW_PHONE, DatabaseManager.getLastLocalUser().getNickname());
    }

    /** Step 1 checks the code sent to the current phone; its answer leaves for the new-phone page, with no loading dialog over it. */
    @Test
    public void theCodeOfTheCurrentPhoneLeadsToTheNewPhonePage() {
        Phone phone = editScreen(SingleEditTextFragment.TYPE_BIND_PHONE);
        // The code page is put in the container by hand, with the current phone, since nothing in
        // the app opens this mode.
        FragmentUtils.replace(((NickEditActivity) phone.top()).getSupportFragmentManager(),
                AuthPhoneCodeFragment.newInstance(AuthPhoneCodeFragment.MODE_BIND_PHONE_NEXT, PHONE, ""), R.id.container);
        phone.settle(1).tap("txt_post_code").settle(1).type("edit_code", server.server.store().smsCode(PHONE)).tap("下一步").settle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null dialog passes too, meaning no dialog was ever shown.
        assertTrue(dialog == null || !dialog.isShowing());

        phone.type("edit_value", NEW_PHONE).tap("下一步");
        assertEquals(NEW_PHONE, text(phone, "txt_phone"));
    }

    @Test
    public void malformedOrUnchangedNewPhoneGoesNoFurther() {
        Phone phone = editScreen(SingleEditTextFragment.TYPE_BIND_PHONE);
        // There are three rejections in order: empty, too short, then the same number as the
        // current one.
        phone.tap("下一步");
        assertEquals("请输入手机号", phone.toast());
        phone.type("edit_value", "1370013").tap("下一步");
        assertEquals("请输入正确的手机号", phone.toast());
        phone.type("edit_value", PHONE).tap("下一步");
        assertEquals("请输入新的手机号", phone.toast());
        // None of them reached the code page.
        assertNull(phone.view("txt_phone"));
    }

    @Test
    public void sendsTheEmailToTheAddressTyped() {
        Phone phone = editScreen(SingleEditTextFragment.TYPE_BIND_EMAIL);
        phone.type("edit_value", "me@").tap("下一步");
        assertEquals("请输入正确的邮箱地址", phone.toast());

        phone.type("edit_value", "me@example.com").tap("下一步");
        assertEquals("me@example.com", text(phone, "txt_phone"));
        phone.tap("txt_post_code").settle(1);
        assertEquals("验证码已发送至您的邮箱，请查收", text(phone, "txt_error_tip"));
        // Asking for the code stores the typed address on the user.
        assertEquals("me@example.com", server.server.store().user(PHONE).getString("email"));
    }
}
