package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.usercenter.FeedbackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.device.Phone;

/** J29: the photos chosen on the feedback form open in the photo browser; swipe, index, tap to leave. */
@RunWith(RobolectricTestRunner.class)
public class PhotosBrowseJobTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void chosenPhotoOpensInTheBrowserThatSwipesAndClosesOnATap() throws Exception {
        SignedInUser.signIn(server, "13800138002");
        Phone phone = new Phone();
        // a second photo in the phone's gallery
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Files.copy without REPLACE_EXISTING throws if IMG_0002.png is already there.
        Files.copy(Paths.get("stubs/data/img/cover.png"), new File(pictures, "IMG_0002.png").toPath());
        phone.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).tap("tab_mine").tap("ll_comment");
        // the picker lists the gallery (the camera first), two photos are chosen
        phone.tap("add_photo", 0).settle(2);
        // The confirm button's label counts the chosen photos against the limit of four.
        phone.tap("list", 1).tap("list", 2).tap("确定(2/4)");
        assertEquals("2/4", text(phone, "txt_img_count"));

        phone.tap("add_photo", 1);
        assertEquals(PhotosBrowseActivity.class, phone.top().getClass());
        // The browser opens at the photo that was tapped, the second of two. The index is 1-based.
        assertEquals("2/2", text(phone, "txt_index"));

        // Page 0 of the pager is shown as 1/2. waitFor lets the page change finish.
        phone.tap("view_pager", 0).waitFor(1);
        assertEquals("1/2", text(phone, "txt_index"));

        // A tap on the photo leaves the browser and returns to the form.
        phone.tap("view_pager");
        assertEquals(FeedbackActivity.class, phone.top().getClass());
    }
}
