package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belvoro.player.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Phone;

/** J22: inviting friends shares the configured invite text through the system share sheet. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsJobTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void inviteFriends() {
        Phone phone = MemberCentre.open(server).tap("ll_invite");

        // The share goes through a chooser; the send intent with the invite link rides inside it
        // as EXTRA_INTENT.
        Intent chooser = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text is the invite page built from the server URL.
        assertEquals(server.server.url() + "page/invite.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
