package com.belvoro.player.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.TaoBaoDetailWebActivity;
import com.belvoro.player.activity.usercenter.AboutUsActivity;
import com.belvoro.player.activity.usercenter.FeedbackActivity;
import com.belvoro.player.activity.usercenter.MineAttentionActivity;
import com.belvoro.player.activity.usercenter.MineCollectActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.activity.usercenter.UserInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;

/** J14: the mine tab shows the user's name and membership from the server, and each row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreJobTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void memberCentre() {
        // The pairs after the number are fields set on the user; the name shown joins first_name
        // and last_name.
        SignedInUser.signIn(server, "13800000022", "first_name", "王", "last_name", "小明");
        // the membership bought since the login: the tab's fetch of the user brings it (event 9)
        server.server.store().user("13800000022").put("gold_rent_exp", "2031-05-01 10:00:00");
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).tap("tab_mine");
        assertEquals("王小明", ((TextView) phone.view("txt_name")).getText().toString());
        assertEquals(View.VISIBLE, phone.view("img_symbol").getVisibility());
        // Only the day part of gold_rent_exp is shown.
        assertEquals("2031-05-01金牌会员到期", ((TextView) phone.view("txt_monthly_rent")).getText().toString());

        // Rows and screens pair by index, and two rows open the same screen.
        String[] rows = {"rl_top", "card_view_rent", "btn_rent_pay", "ll_order", "ll_attention", "ll_collect", "ll_comment", "ll_about"};
        Class<?>[] screens = {UserInfoActivity.class, RentPayActivity.class, RentPayActivity.class, TaoBaoDetailWebActivity.class,
                MineAttentionActivity.class, MineCollectActivity.class, FeedbackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            phone.tap(rows[i]);
            // The row id as message names the row that failed.
            assertEquals(rows[i], screens[i], phone.top().getClass());
            // Going back returns to the tab so the next row can be tapped.
            phone.back();
        }
        phone.tap("ll_invite");
        // Invite leaves the app, so it is checked on the last intent sent outside.
        assertEquals(Intent.ACTION_CHOOSER, phone.outside.get(phone.outside.size() - 1).getAction());
    }
}
