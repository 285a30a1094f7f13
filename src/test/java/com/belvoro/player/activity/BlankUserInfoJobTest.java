package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.alibaba.fastjson.JSONObject;

import standin.device.Phone;

/** J4: a first login asks for the profile: avatar, surname, given name, sex, birthday. */
@RunWith(RobolectricTestRunner.class)
public class BlankUserInfoJobTest {
    private static final String PHONE = "13900139000";

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void chatLoggedOut() {
        // the chat stand-in is one per JVM: a user logged in by an earlier test is still there
        EMClient.getInstance().logout(true, null);
        // Runs the work the logout posted to the main thread, so the test starts with no current
        // chat user.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a new user in: the app opens the profile form. */
    private Phone profileScreen() {
        Phone phone = new Phone().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        phone.type("edit_phone", PHONE).tap("txt_post_code").settle(1).tap("btn_login").settle(1);
        assertEquals(BlankUserInfoActivity.class, phone.top().getClass());
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void newUserFillsTheProfileAndReachesHome() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The picker reads the gallery file written below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 60x40 PNG gives the picker one real image to list.
        try (OutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Phone phone = profileScreen();

        phone.tap("btn_change_avatar").settle(1);
        assertEquals(BoxingActivity.class, phone.top().getClass());
        // Position 1, because the picker lists the camera first.
        phone.tap("list", 1).settle(1);
        assertEquals(BlankUserInfoActivity.class, phone.top().getClass());

        phone.type("edit_first_name", "张").type("edit_last_name", "三");
        // button1 is the dialog's positive button, which accepts the preset choice.
        phone.tap("ll_sex").tap("button1");
        phone.tap("ll_birthday").tap("button1");
        assertTrue(phone.view("btn_confirm").isEnabled());
        // Two seconds covers the avatar upload and the profile save before Home is checked.
        phone.tap("btn_confirm").settle(2);

        assertEquals(HomeActivity.class, phone.top().getClass());
        JSONObject user = server.server.store().user(PHONE);
        assertEquals("张", user.getString("first_name"));
        assertEquals("三", user.getString("last_name"));
        // The sex dialog's first choice is stored as 1.
        assertEquals(1, user.getIntValue("sex"));
        assertEquals("1979-07-15 12:30", user.getString("birth"));
        assertEquals("files/f1", user.getString("image"));
        LocalDataModel local = DatabaseManager.getLastLocalUser();
        assertEquals("张", local.getAvatar());
        assertEquals("三", local.getPhone());
        assertEquals("1979-07-15 12:30", local.getToken());
        // The local row keeps the full address: the server's base URL followed by the stored
        // relative path.
        assertEquals(server.server.url() + "files/f1", local.getAddress());
        // Finishing the profile also logs this phone into chat.
        assertEquals(PHONE, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void emptySurnameIsRefusedAndNamesTakeFiveChineseCharactersAtMost() {
        Phone phone = profileScreen();
        phone.tap("btn_confirm");
        assertEquals("请输入姓氏", phone.toast());
        // The refused confirm sent nothing to the server.
        assertEquals("", server.server.store().user(PHONE).getString("last_name"));

        phone.type("edit_last_name", "三");
        phone.tap("ll_sex").tap("button1");
        phone.tap("ll_birthday").tap("button1");
        // A last name, sex and birthday are not enough while edit_first_name is empty.
        assertFalse(phone.view("btn_confirm").isEnabled());

        // The field drops Latin letters and digits and keeps at most five Chinese characters, so
        // "Li欧阳abc1修文明德" becomes "欧阳修文明".
        phone.type("edit_first_name", "Li欧阳abc1修文明德");
        assertEquals("欧阳修文明", text(phone, "edit_first_name"));
        assertTrue(phone.view("btn_confirm").isEnabled());
        // No profile was saved, so there is no chat login.
        assertNull(EMClient.getInstance().getCurrentUser());
    }
}
