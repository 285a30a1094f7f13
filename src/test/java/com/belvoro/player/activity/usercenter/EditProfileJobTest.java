package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.ServerRule;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Phone;

/** J16: the profile page of the member centre: avatar, surname, given name, sex, birthday. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void editProfile() {
        Phone phone = MemberCentre.open(server).tap("rl_top");
        // the gallery's photo comes after the camera cell; the crop and the upload run on resume
        MemberCentre.until(phone.tap("btn_change_avatar"), () -> ((AdapterView<?>) phone.view("list")).getCount() > 1);
        MemberCentre.until(phone.tap("list", 1), () -> "修改成功".equals(phone.toast()));
        // waitFor(1) lets the edit screen open before typing; the row named first_name takes the
        // surname here.
        phone.tap("ll_first_name").waitFor(1).type("edit_value", "王").tap("确定");
        phone.tap("ll_last_name").waitFor(1).type("edit_value", "小明").tap("确定");
        phone.tap("ll_sex").tap("button1");
        phone.tap("ll_birthday").tap("button1");

        // The server store is checked first, then the local row the app rewrote from the server's
        // answer.
        JSONObject user = server.server.store().user(MemberCentre.PHONE);
        assertEquals("王", user.getString("first_name"));
        assertEquals("小明", user.getString("last_name"));
        assertEquals(1, user.getIntValue("sex"));
        assertEquals("1979-07-15 12:30", user.getString("birth"));
        assertEquals("files/f1", user.getString("image"));
        // The local row keeps the profile in other columns: avatar holds the surname, phone the
        // given name, score the sex, token the birthday, address the full image URL.
        LocalDataModel row = DatabaseManager.getLastLocalUser();
        assertEquals("王", row.getAvatar());
        assertEquals("小明", row.getPhone());
        assertEquals(Integer.valueOf(1), row.getScore());
        assertEquals("1979-07-15 12:30", row.getToken());
        assertEquals(server.server.url() + "files/f1", row.getAddress());
        assertEquals("小明", ((TextView) phone.view("ll_last_name").findViewById(com.belvoro.player.R.id.txt_info)).getText().toString());
        assertEquals("修改成功", phone.toast());
    }

    @Test
    public void surnameIsChineseOnlyAtMostFiveAndNotEmpty() {
        Phone phone = MemberCentre.open(server).tap("rl_top").tap("ll_first_name").waitFor(1);
        // Non-Chinese characters are dropped and at most five are kept: "abc王小明大刚强" becomes
        // "王小明大刚".
        phone.type("edit_value", "abc王小明大刚强");
        assertEquals("王小明大刚", ((TextView) phone.view("edit_value")).getText().toString());

        // An empty surname is refused before any request: the screen stays open and the server's
        // value stays empty.
        phone.type("edit_value", "").tap("确定");
        assertEquals("姓氏不能为空", phone.toast());
        assertTrue(phone.top() instanceof NickEditActivity);
        assertEquals("", server.server.store().user(MemberCentre.PHONE).getString("first_name"));
    }
}
