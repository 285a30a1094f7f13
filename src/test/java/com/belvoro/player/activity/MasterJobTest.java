package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.usercenter.RentPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;

/** J10: the masters list, a master's page, follow / unfollow, and upgrade for a user who is not gold. */
@RunWith(RobolectricTestRunner.class)
public class MasterJobTest {
    private static final String PHONE = "13800000020";

    @Rule public ServerRule server = new ServerRule();

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    private static Phone inquiryTab() {
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).tap("tab_inquiry");
    }

    @Test
    public void openAMasterFollowAndUnfollowThenUpgrade() {
        // Signed in before the tab opens, so following below does not send the user to login.
        SignedInUser.signIn(server, PHONE);
        Phone phone = inquiryTab();
        assertEquals("张大师", text(phone, "txt_name"));
        assertEquals("风水布局", text(phone, "txt_skill_1"));

        // Row 0 is 张大师, as the guest test shows, and row 1 is the second master.
        phone.tap("recycler_view", 1);
        assertTrue(phone.top() instanceof MasterLinkActivity);
        assertEquals("李老师", text(phone, "txt_name"));
        assertEquals("专注八字与节气文化。", text(phone, "txt_intro"));
        assertEquals("关注", text(phone, "btn_attention"));

        phone.tap("btn_attention").settle(1);
        assertEquals("取消关注", text(phone, "btn_attention"));
        // Following writes this master's id, m2, into the user's follows on the server, and
        // unfollowing removes it.
        assertTrue(server.server.store().user(PHONE).get("follows").toString().contains("m2"));
        phone.tap("btn_attention").settle(1);
        assertEquals("关注", text(phone, "btn_attention"));
        assertTrue(!server.server.store().user(PHONE).get("follows").toString().contains("m2"));

        // not a gold member: the page offers the upgrade, which opens the membership plans
        assertEquals("升级金牌会员", text(phone, "btn_upgrade"));
        assertEquals(View.VISIBLE, phone.view("ll_upgrade").getVisibility());
        phone.tap("btn_upgrade");
        assertTrue(phone.top() instanceof RentPayActivity);
    }

    @Test
    public void aGuestWhoFollowsIsSentToLogin() {
        // Without a sign-in the master page still opens. Only following asks for a login.
        Phone phone = inquiryTab().tap("recycler_view", 0);
        assertEquals("张大师", text(phone, "txt_name"));

        phone.tap("btn_attention");
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
