package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.MasterLinkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashSet;

import standin.device.Phone;

/** J18: my follows: the list, a master's page from it, unfollowing there empties the list. */
@RunWith(RobolectricTestRunner.class)
public class MineAttentionJobTest {
    /**
     * A phone of its own, apart from the other tests' users.
     */
    private static final String PHONE = "13800000021";

    @Rule public ServerRule server = new ServerRule();

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * Callers must sign in first; settle(2) lets the follow list load from the server.
     */
    private static Phone myFollows() {
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
                .tap("tab_mine").tap("ll_attention").settle(2);
    }

    @Test
    public void openAFollowedMasterAndUnfollow() {
        // The follows set keeps insertion order; its only master is m3.
        SignedInUser.signIn(server, PHONE, "follows", new LinkedHashSet<>(Arrays.asList("m3")));
        Phone phone = myFollows();
        assertTrue(phone.top() instanceof MineAttentionActivity);
        assertEquals("王先生", text(phone, "txt_name"));

        // not a gold member: the master's page opens, not the chat
        phone.tap("recycler_view", 0);
        assertTrue(phone.top() instanceof MasterLinkActivity);
        // Unfollow, go back, and give the list two seconds to reload; it must then show the empty
        // tip.
        phone.tap("btn_attention").settle(1).back().settle(2);

        assertTrue(phone.top() instanceof MineAttentionActivity);
        assertEquals("还没有过关注~", text(phone, "txt_empty_tip"));
    }

    @Test
    public void noFollowsShowTheEmptyView() {
        // No follows given at sign-in, so the list is empty from the start.
        SignedInUser.signIn(server, PHONE);
        Phone phone = myFollows();
        assertEquals("还没有过关注~", text(phone, "txt_empty_tip"));
    }
}
