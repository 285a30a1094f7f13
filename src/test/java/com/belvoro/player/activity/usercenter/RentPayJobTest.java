package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.R;
import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.HomeActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.device.Phone;
import standin.wechat.WeChat;

/**
 * J15: renting a gold or silver plan. The order is made on the server; paying is billing's: WeChat
 * is not on the phone, the Alipay stand-in answers that the user did not pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RentPayJobTest {
    private static final String PHONE = "13800000023";

    @Rule public ServerRule server = new ServerRule();

    private Phone rentPay() {
        // A current gold term is set so the new term's end can be checked against it.
        SignedInUser.signIn(server, PHONE, "gold_rent_exp", "2031-05-01 10:00:00");
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
                .tap("tab_mine").tap("btn_rent_pay");
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void rentSilverYearWithWeChat() {
        Phone phone = rentPay();
        // gold first, its first plan chosen; a gold member's new term starts where the current one ends
        assertEquals("去支付¥30.00", text(phone, "btn_pay"));
        // The end shown is the current gold end plus the chosen plan's 30 days, not today plus 30.
        assertEquals("会员期至 2031-05-31", text(phone, "txt_info"));

        // Swiping the top card left moves to silver; its first plan costs 12.00, the second
        // 118.00.
        phone.swipe("rl_top", "left");
        assertEquals("去支付¥12.00", text(phone, "btn_pay"));
        phone.tap("recycler_view", 1);
        assertEquals("去支付¥118.00", text(phone, "btn_pay"));

        phone.tap("relative_wechat").tap("btn_pay");
        // Exactly one order is made, for plan s12 with pay type 2, before the pay fails on the
        // phone.
        List<JSONObject> orders = server.server.store().orders;
        assertEquals(1, orders.size());
        assertEquals("s12", orders.get(0).getString("rid"));
        assertEquals("2", orders.get(0).getString("pay_type"));
        assertEquals("支付失败", phone.toast());
    }

    /** WeChat answers the pay with an error other than failed or cancelled (-3, sending failed): the user is told it failed. */
    @Test
    public void weChatAnswerWithAnotherErrorIsToldAsFailure() {
        Phone phone = rentPay().tap("relative_wechat").tap("btn_pay");
        // Clears earlier toasts so only the toast for this answer is read.
        ShadowToast.reset();
        WeChat.payResult(RuntimeEnvironment.getApplication(), -3);
        assertEquals("支付失败", phone.settle(1).toast());
    }

    @Test
    public void payWithNoPlanDoesNothing() {
        // With no plans the pay button keeps its default label, and tapping it makes no order, no
        // toast and leaves the screen open.
        server.server.store().emptyRent();
        Phone phone = rentPay();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_pay_now), text(phone, "btn_pay"));

        phone.tap("btn_pay");
        assertTrue(server.server.store().orders.isEmpty());
        assertNull(phone.toast());
        assertTrue(phone.top() instanceof RentPayActivity);
    }

    @Test
    public void alipayAnsweredCancelledShowsCancel() {
        Phone phone = rentPay().tap("btn_pay");
        assertEquals("1", server.server.store().orders.get(0).getString("pay_type"));
        assertEquals("支付取消", phone.toast());
    }
}
