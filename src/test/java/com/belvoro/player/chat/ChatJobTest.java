package com.belvoro.player.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.ChatActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;

/** J11: a gold member consults a master, chats, and finds the chat again in "我的问诊". */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    private static final String GOLD_PHONE = "13666600001";

    @Rule public ServerRule server = new ServerRule();

    @Before
    public void chatLoggedOut() {
        // the chat stand-in is one per JVM: a user logged in by an earlier test is still there
        EMClient.getInstance().logout(true, null);
        // Runs the main-looper work the logout posted, so each test starts logged out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server holds a gold membership for the phone (set here, by the test); it logs in through the login screen and opens the first master's page. */
    private Phone masterPage() {
        // Gold until far ahead, so the master's page leads to the chat through btn_upgrade.
        SignedInUser.signIn(server, GOLD_PHONE, "gold_rent_exp", "2099-12-31 23:59:59");
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Each settle(1) lets the server answer arrive, first for the code, then for the login.
        phone.type("edit_phone", GOLD_PHONE).tap("txt_post_code").settle(1).tap("btn_login").settle(1);
        assertTrue(phone.top() instanceof HomeActivity);
        return phone.tap("tab_inquiry").tap("recycler_view", 0);
    }

    private static EMConversation conversation() {
        // master_m1 is the chat id of the first master, the one the test opens.
        return EMClient.getInstance().chatManager().getConversation("master_m1");
    }

    @Test
    public void consultAMasterAndReopenTheChatFromTheConversationList() {
        Phone phone = masterPage().tap("btn_upgrade").settle(1);
        assertTrue(phone.top() instanceof ChatActivity);
        assertTrue(ChatHelper.getInstance().getContacts().containsKey("master_m1"));

        // After sending, the message must be both in the SDK's conversation and on screen.
        phone.type("et_sendmessage", "您好，想请教风水").tap("btn_send").settle(1);
        assertEquals("您好，想请教风水", ((EMTextMessageBody) conversation().getLastMessage().getBody()).getMessage());
        assertTrue(phone.screen().contains("\"您好，想请教风水\""));

        // the master's name comes from the server (emUserInfo) after the contact is added
        phone.back().back().settle(6).tap("我的问诊");
        assertTrue(phone.screen().contains("\"张大师\""));
        // Reopening from the list must load the same conversation, with the sent message.
        phone.tap("conversation_list", 0);
        assertTrue(phone.top() instanceof ChatActivity);
        assertTrue(phone.screen().contains("\"您好，想请教风水\""));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        Phone phone = masterPage().tap("btn_upgrade").settle(1);
        // Sending with an empty input adds nothing to the conversation.
        phone.tap("btn_send").settle(1);
        assertEquals(0, conversation().getAllMessages().size());
    }
}
