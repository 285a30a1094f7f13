package com.belvoro.player.activity.measuretool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.config.UrlConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.device.Phone;

/** J7, J8, J9: the tools tab's today's fortune, character test and name a child. */
@RunWith(RobolectricTestRunner.class)
public class MeasureToolJobTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** The value shown by a LinearItemView row. */
    private static String info(Phone phone, String id) {
        return ((TextView) phone.view(id).findViewById(R.id.txt_info)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private Phone toolsTab() {
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).tap("tab_measure_tool");
    }

    /** Settles until that screen is on top; the stand-in's first request of a run can take seconds. */
    private static Phone until(Phone phone, Class<? extends Activity> screen) {
        // At most 100 × 0.2 s = 20 s of settling before the assertion fails.
        for (int i = 0; i < 100 && phone.top().getClass() != screen; i++) {
            phone.settle(0.2);
        }
        assertEquals(screen, phone.top().getClass());
        // Another half second lets the new screen's own requests fill it.
        return phone.settle(0.5);
    }

    @Test
    public void fortuneFillsEveryRowForTheLoggedInUser() {
        // The fortune shows first_name and last_name joined: 李 + 四 = 李四.
        SignedInUser.signIn(server, "13800000019", "first_name", "李", "last_name", "四");
        Phone phone = until(toolsTab().tap("fortune"), FortuneActivity.class);
        assertEquals("李四", text(phone, "txt_name"));
        assertTrue(text(phone, "txt_today_lunar").startsWith("农历"));
        for (String row : new String[] {"ll_composite", "ll_love", "ll_work", "ll_money", "ll_health",
                "ll_lucky_color", "ll_lucky_number", "ll_lucky_area"}) {
            // The row id is the failure message, so a failure names the empty row.
            assertFalse(row, info(phone, row).isEmpty());
        }
        assertFalse(text(phone, "txt_tips").isEmpty());
    }

    @Test
    public void fortuneAsAGuestGoesToLogin() {
        assertEquals(LoginActivity.class, toolsTab().tap("fortune").top().getClass());
    }

    @Test
    public void characterTestShowsTheBirthDatesAndTheReading() {
        Phone phone = toolsTab().tap("character");
        // the pickers' first choices: 1979-07-15 12:30 and 男
        phone.tap("ll_birthday").tap("button1").tap("ll_sex").tap("button1");
        // The row shows only the date, without the time.
        assertEquals("1979-07-15", info(phone, "ll_birthday"));
        until(phone.tap("btn_confirm"), CharacterResultActivity.class);
        // The solar line keeps the hour but drops the minutes of 12:30. The lunar line gives the
        // same moment in the lunar calendar.
        assertEquals("1979年 7月 15日 12时", text(phone, "txt_birth_solar"));
        assertEquals("己未年 六月 廿二 午时", text(phone, "txt_birth_lunar"));
        RecyclerView detail = (RecyclerView) phone.view("recycler_view");
        assertEquals(2, detail.getAdapter().getItemCount());
        assertEquals("生于午时", rowText(detail, 1, R.id.txt_tip));
        assertEquals("男命，生于午时。", rowText(detail, 1, R.id.txt_info).trim());
    }

    @Test
    public void characterConfirmStaysDisabledUntilASexIsChosen() {
        Phone phone = toolsTab().tap("character");
        // No sex is chosen yet, so confirm is disabled and tapping it opens nothing.
        assertFalse(phone.view("btn_confirm").isEnabled());
        phone.tap("ll_birthday").tap("button1");
        assertFalse(phone.view("btn_confirm").isEnabled());
        phone.tap("btn_confirm");
        assertEquals(CharacterActivity.class, phone.top().getClass());
    }

    /** The names for 王, 不限, 男, 1979-07-15: their first page. */
    private Phone nameList() {
        Phone phone = toolsTab().tap("name_child");
        phone.type("edit_first_name", "王");
        phone.tap("ll_word").tap("button1").tap("ll_sex").tap("button1").tap("ll_birthday").tap("button1");
        return until(phone.tap("btn_confirm"), NameChildListActivity.class);
    }

    @Test
    public void nameAChildListsNamesPageByPageAndShowsOne() {
        Phone phone = nameList();
        RecyclerView list = (RecyclerView) phone.view("recycler_view");
        // Each page holds ten names.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("最佳姓名", rowText(list, 0, R.id.txt_head));
        String best = rowText(list, 0, R.id.txt_name_simplified);
        assertTrue(best.startsWith("王"));

        // Swipes, at most ten times, until the second page arrives and brings the count to 20.
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 10; i++) {
            phone.swipe("recycler_view", "up");
        }
        assertEquals(20, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 3
        // is scrolled into view first.
        list.scrollToPosition(3);
        phone.settle(0.2);
        assertEquals("推荐姓名", rowText(list, 3, R.id.txt_head));

        phone.tap("recycler_view", 0);
        until(phone, NameChildInfoActivity.class);
        assertEquals(best, text(phone, "txt_name_simplified"));
        assertFalse(text(phone, "txt_name_traditional").isEmpty());
        assertTrue(((RecyclerView) phone.view("recycler_view")).getAdapter().getItemCount() > 0);
    }

    @Test
    public void aNamePageThatFailedIsAskedForAgain() {
        Phone phone = nameList();
        NameChildListActivity screen = (NameChildListActivity) phone.top();
        String tools = UrlConfig.toolsUrl;
        // Points tools requests at a local port where no server is expected, so the next page
        // request fails.
        UrlConfig.toolsUrl = "http://127.0.0.1:9/";
        for (int i = 0; i < 10 && phone.toast() == null; i++) {
            phone.swipe("recycler_view", "up");
        }
        // Restored right after the failure so the retries below reach the server.
        UrlConfig.toolsUrl = tools;
        RecyclerView list = (RecyclerView) phone.view("recycler_view");
        assertEquals(10, list.getAdapter().getItemCount());
        // Moves away from the list's end so the up swipes below reach it again and ask once more.
        phone.swipe("recycler_view", "down");
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == 10; i++) {
            phone.swipe("recycler_view", "up");
        }
        assertEquals(20, list.getAdapter().getItemCount());
        // The failed request did not advance the page counter: two pages loaded, so it reads 2.
        assertEquals(2, screen.pageInfo.getCur());
    }

    @Test
    public void surnameTakesChineseOnlyAndIsRequired() {
        Phone phone = toolsTab().tap("name_child");
        phone.tap("btn_confirm");
        assertEquals("请输入姓氏", phone.toast());
        assertEquals(NameChildActivity.class, phone.top().getClass());

        phone.type("edit_first_name", "Wang王");
        // Latin letters are dropped from the surname.
        assertEquals("王", text(phone, "edit_first_name"));
        phone.type("edit_first_name", "欧阳司马诸葛");
        // At most five Chinese characters are kept: 欧阳司马诸葛 becomes 欧阳司马诸.
        assertEquals("欧阳司马诸", text(phone, "edit_first_name"));
    }
}
