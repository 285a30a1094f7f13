package com.belvoro.player.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.NewsDetailActivity;
import com.belvoro.player.activity.usercenter.MineCollectActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.device.Phone;

/** J19: my favourites: the list, an article opened from it, the reload after a favourite changes. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {
    private static final String PHONE = "13800000021";

    @Rule
    public ServerRule server = new ServerRule();

    private static Phone favourites() {
        return NewsJobTest.home().tap("tab_mine").tap("ll_collect");
    }

    @Test
    public void listsMyFavouritesAndReloadsWhenOneIsTakenOff() {
        SignedInUser.signIn(server, PHONE);
        // operate 1 adds each article to the favourites.
        for (String postId : new String[] {"101", "201"}) {
            RequestModel request = new RequestModel();
            request.put("post_id", postId);
            request.put("operate", 1);
            ApiClient.getService().favoriteArticle(request.getPriParams()).blockingFirst();
        }
        Phone phone = favourites();
        assertEquals(MineCollectActivity.class, phone.top().getClass());
        List<String> shown = NewsJobTest.texts(phone.view("recycler_view"));
        assertTrue(shown.toString(), shown.containsAll(List.of("立春时节的养生之道", "办公桌朝向怎么选")));

        // Row 0 is the favourite taken off below.
        phone.tap("recycler_view", 0);
        assertEquals(NewsDetailActivity.class, phone.top().getClass());
        phone.tap("img_collect");
        // The tap in the article takes the favourite off.
        assertEquals("取消收藏", phone.toast());
        // Back on the list it loads again, so the removed article is gone.
        phone.back();
        shown = NewsJobTest.texts(phone.view("recycler_view"));
        assertFalse(shown.toString(), shown.contains("立春时节的养生之道"));
        assertTrue(shown.contains("办公桌朝向怎么选"));
    }

    @Test
    public void withNoFavouritesTheListShowsItsEmptyView() {
        SignedInUser.signIn(server, PHONE);
        Phone phone = favourites();
        // The whole window is searched for the empty view's text.
        assertTrue(NewsJobTest.texts(phone.top().getWindow().getDecorView()).contains("还没有收藏记录哦"));
    }
}
