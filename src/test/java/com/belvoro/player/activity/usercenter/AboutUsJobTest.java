package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;

/** J21: about us, with the contact values that the server's about-us answer gives. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsJobTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Reads the value text each about-us row shows in its txt_info view; row is the row's view id
     * name.
     */
    private static String info(Phone phone, String row) {
        return ((TextView) phone.view(row).findViewById(R.id.txt_info)).getText().toString();
    }

    @Test
    public void aboutUs() {
        Phone phone = MemberCentre.open(server).tap("ll_about");
        // These four values come from the server's about-us answer, so a change there changes
        // every one of them.
        assertEquals("400-000-0000", info(phone, "ll_hotline"));
        assertEquals("service@player.local", info(phone, "ll_email"));
        assertEquals("player_news", info(phone, "ll_wechat_public_account"));
        assertEquals("player_service", info(phone, "ll_offical_wechat"));

        phone.tap("ll_hotline");
        // The hotline only prepares a dial intent; the last intent sent out of the app is the one
        // checked.
        Intent dial = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // The email is copied, not mailed: the clipboard's first item must hold the address, and a
        // toast says so.
        phone.tap("ll_email");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@player.local", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱已复制", phone.toast());

        phone.tap("ll_agreement");
        assertTrue(phone.top() instanceof WebViewActivity);
    }
}
