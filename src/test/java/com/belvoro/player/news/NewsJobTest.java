package com.belvoro.player.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.NewsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.device.Phone;

/** J5: the news list by category, and who may open a members-only (category 6) item. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * This is shared by the other news tests.
     */
    static Phone home() {
        return new Phone().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /**
     * It collects the text of shown TextViews depth-first in layout order; hidden ones are
     * skipped.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The Nth row of the shown list, scrolled into view. */
    private static View row(Phone phone, int n) {
        RecyclerView list = (RecyclerView) phone.view("recycler_view");
        // A row off screen has no view holder, so it is scrolled to first and laid out.
        list.scrollToPosition(n);
        phone.settle(0.2);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    @Test
    public void readsTheNewsOfEachCategoryAndOpensAnArticle() {
        Phone phone = home();
        // a pull from the top loads the list again
        phone.swipe("refresh_layout", "down");
        assertTrue(texts(phone.view("refresh_layout")).toString(), texts(phone.view("refresh_layout")).contains("刷新完成"));
        // These are the category titles in tab order.
        assertEquals(List.of("推荐", "风水", "命理"), texts(phone.view("magic_indicator")));

        // the first category lists every form: one cover, three covers, text, video with and without play icon
        View single = row(phone, 0);
        assertEquals("立春时节的养生之道", ((TextView) single.findViewById(R.id.txt_title)).getText().toString());
        assertNotNull(single.findViewById(R.id.img_cover));
        assertNotNull(row(phone, 1).findViewById(R.id.img_3));
        // A text row has no cover.
        assertNull(row(phone, 2).findViewById(R.id.img_cover));
        // Rows 4 and 5 are the two video rows.
        assertEquals(View.GONE, row(phone, 4).findViewById(R.id.img_play).getVisibility());
        assertEquals(View.VISIBLE, row(phone, 5).findViewById(R.id.img_play).getVisibility());

        // the end of the list: one page only
        phone.swipe("refresh_layout", "up");
        assertTrue(texts(phone.view("refresh_layout")).contains("没有更多数据了"));

        // another tab shows its own category
        phone.tap("风水").settle(1);
        List<String> shown = texts(phone.view("recycler_view"));
        assertTrue(shown.toString(), shown.contains("办公桌朝向怎么选"));
        assertFalse(shown.contains("立春时节的养生之道"));

        phone.tap("recycler_view", 0);
        assertEquals(NewsDetailActivity.class, phone.top().getClass());
        assertEquals(server.server.url() + "article/201.html", ((android.webkit.WebView) phone.view("web_view")).getUrl());
    }

    @Test
    public void membersOnlyItemOpensForMembersOnly() {
        // a guest is sent to login
        Phone phone = home();
        // Row 5 is the members-only item, article 301.
        phone.tap("recycler_view", 5);
        assertEquals(LoginActivity.class, phone.top().getClass());

        // a logged-in user who is no member is told to buy a membership
        phone.back();
        // This user has a birth but no gold_rent_exp.
        SignedInUser.signIn(server, "13800000005", "birth", "1990-01-01 08:00");
        phone.tap("recycler_view", 5);
        // The user stays on home.
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertEquals("快去购买会员查看培训课程哦~", phone.toast());

        // a member (gold rent until tomorrow) reads it
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        SignedInUser.signIn(server, "13800000006", "birth", "1990-01-01 08:00", "gold_rent_exp", tomorrow);
        phone.tap("recycler_view", 5);
        assertEquals(NewsDetailActivity.class, phone.top().getClass());
        assertEquals(server.server.url() + "article/301.html", ((android.webkit.WebView) phone.view("web_view")).getUrl());
    }
}
