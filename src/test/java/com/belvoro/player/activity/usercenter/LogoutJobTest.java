package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvoro.player.R;
import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.daogen.DatabaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Phone;

/** J17: logging out from the profile page. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void logOut() {
        // btn_confirm opens the logout dialog; txt_confirm confirms it.
        Phone phone = MemberCentre.open(server).tap("rl_top").tap("btn_confirm").tap("txt_confirm");

        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals(R.id.tab_news, ((HomeActivity) phone.top()).getCurrentTabId());
        // Logging out removes the local user and empties the token the server keeps, and home
        // returns to the news tab.
        assertNull(DatabaseManager.getLastLocalUser());
        assertEquals("", server.server.store().user(MemberCentre.PHONE).getString("token"));
    }

    @Test
    public void cancellingTheDialogKeepsTheUser() {
        // txt_cancel only closes the dialog: the profile screen, the local row and the server
        // token all stay.
        Phone phone = MemberCentre.open(server).tap("rl_top").tap("btn_confirm").tap("txt_cancel");

        assertTrue(phone.top() instanceof UserInfoActivity);
        assertNotNull(DatabaseManager.getLastLocalUser());
        assertTrue(server.server.store().user(MemberCentre.PHONE).getString("token").length() > 0);
    }
}
