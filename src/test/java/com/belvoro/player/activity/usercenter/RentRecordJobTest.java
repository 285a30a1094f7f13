package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;

/** J15: the transaction records, opened from the rent screen's title bar, list the user's paid orders. */
@RunWith(RobolectricTestRunner.class)
public class RentRecordJobTest {
    private static final String PHONE = "13800000024";

    @Rule public ServerRule server = new ServerRule();

    /**
     * Callers must sign in first; 交易记录 is the title bar's text button.
     */
    private Phone records() {
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
                .tap("tab_mine").tap("btn_rent_pay").tap("交易记录");
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void paidOrdersAreListed() {
        String uid = SignedInUser.signIn(server, PHONE).getUid();
        // an order that billing has paid, as the server keeps it
        JSONObject order = new JSONObject();
        order.put("uid", uid);
        order.put("title", "金卡月卡");
        // Duration is in days and shows as "30天"; pay_at shows with year, month and day units;
        // price gets a ¥ sign.
        order.put("duration", "30");
        order.put("price", "30.00");
        order.put("pay_at", "2026-11-02 08:30:00");
        // The order is added straight to the store, so the list shows it without any pay flow.
        server.server.store().orders.add(order);

        Phone phone = records();
        assertTrue(phone.top() instanceof RentRecordActivity);
        assertEquals("金卡月卡", text(phone, "txt_title"));
        assertEquals("30天", text(phone, "txt_record_dur"));
        assertEquals("2026年11月02日 08:30:00", text(phone, "txt_record_date"));
        assertEquals("¥30.00", text(phone, "txt_money"));
    }

    @Test
    public void noRecordsShowsTheEmptyView() {
        SignedInUser.signIn(server, PHONE);
        Phone phone = records();
        assertEquals("还没有交易记录哦", text(phone, "txt_empty_tip"));
        // With no records the list is hidden, not only empty.
        assertTrue(!phone.view("recycler_view").isShown());
    }
}
