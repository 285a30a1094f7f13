package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Phone;

/** J20: feedback with a photo from the member centre. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void sendFeedbackWithAPhoto() {
        Phone phone = MemberCentre.open(server).tap("ll_comment");
        phone.type("edit_input", "文章打开很快").type("edit_phone", "13900000000");
        // Index 0 of add_photo opens the picker; the list has the camera cell first, so a photo is
        // at index 1.
        MemberCentre.until(phone.tap("add_photo", 0), () -> ((AdapterView<?>) phone.view("list")).getCount() > 1);
        phone.tap("list", 1).tap("确定(1/4)");
        // One photo of at most four is chosen, and the count shows it.
        assertEquals("1/4", ((TextView) phone.view("txt_img_count")).getText().toString());

        // Waits for the upload and the post; the only uploaded file comes back as f1 and is sent
        // in fids.
        MemberCentre.until(phone.tap("提交"), () -> phone.view("txt_dialog_tip") != null);
        JSONObject sent = server.server.store().feedback.get(0);
        assertEquals("文章打开很快", sent.getString("content"));
        assertEquals("13900000000", sent.getString("contact"));
        assertEquals("f1", sent.getString("fids"));
        assertEquals("提交成功，感谢您的反馈", ((TextView) phone.view("txt_dialog_tip")).getText().toString());
        // the tip closes itself, and the screen with it
        phone.waitFor(2);
        assertTrue(phone.top() instanceof HomeActivity);
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // Nothing typed: the content check stops the send, and the server gets no feedback.
        Phone phone = MemberCentre.open(server).tap("ll_comment").tap("提交");

        assertEquals("请输入反馈内容", phone.toast());
        assertTrue(phone.top() instanceof FeedbackActivity);
        assertTrue(server.server.store().feedback.isEmpty());
    }
}
