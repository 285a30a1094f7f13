package com.belvoro.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;
import standin.wechat.WeChat;

/** J32: WeChat asks the app to show a message it shared; the entry opens the deep link built from extInfo. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sharedMessageOpensItsDeepLink() {
        Phone phone = new Phone();
        // The id passed here must come back as the mid parameter of the link asserted below.
        WeChat.showMessage(app, "10086");
        // The entry runs during this settle; read phone.outside before it and the list is still
        // empty.
        phone.settle(1);
        assertEquals(1, phone.outside.size());
        Intent link = phone.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("exampleplayer://movieinfo?sourcetype=19&mid=10086", link.getDataString());
        // The entry hands the link to another app and leaves no screen of its own open.
        assertNull(phone.top());
    }
}
