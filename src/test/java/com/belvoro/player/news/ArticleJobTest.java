package com.belvoro.player.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.ServerRule;
import com.belvoro.player.SignedInUser;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.NewsDetailActivity;
import com.belvoro.player.adapter.CommentAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.jsbridge.ArticleJsBridge;
import com.belvoro.player.model.RequestModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.device.Phone;

/** J6: an article: its page and info, related list, comments, follow, favourite, like, comment, comment like, share. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest {
    private static final String PHONE = "13800000011";

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A missing or non-set value reads as empty, so a fresh user's checks are simply false.
     */
    private Set<?> serverSet(String key) {
        Object set = server.server.store().user(PHONE).get(key);
        return set instanceof Set ? (Set<?>) set : Set.of();
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Home, then the first item of the first category (article 101). */
    private static Phone openFirstArticle() {
        // This taps the first row.
        return NewsJobTest.home().tap("recycler_view", 0);
    }

    @Test
    public void readsAnArticleAndFollowsFavouritesLikesCommentsAndShares() {
        SignedInUser.signIn(server, PHONE);
        Phone phone = openFirstArticle();
        WebView web = (WebView) phone.view("web_view");
        assertEquals(server.server.url() + "article/101.html", web.getUrl());
        // The page reaches the app through the bridge registered as "App".
        assertTrue(shadowOf(web).getJavascriptInterface("App") instanceof ArticleJsBridge);
        assertEquals("张大师", text(phone, "txt_name"));
        List<String> below = NewsJobTest.texts(phone.view("rv_comment"));
        // The related list sits in the comment list.
        assertTrue(below.toString(), below.containsAll(List.of("相关推荐", "读懂二十四节气", "家居摆设的小讲究")));

        phone.tap("btn_attention");
        assertEquals("已关注", text(phone, "btn_attention"));
        assertTrue(serverSet("follows").contains("m1"));
        // the page's own follow button goes through the App bridge
        ((ArticleJsBridge) shadowOf(web).getJavascriptInterface("App")).attention_btn_click("m1");
        // This lets the bridge's request come back.
        phone.settle(0.5);
        // The bridge's click undoes the follow made by the native button, and the native button
        // follows it.
        assertEquals("+ 关注", text(phone, "btn_attention"));
        assertFalse(serverSet("follows").contains("m1"));

        phone.tap("img_collect");
        // The toast confirms the favourite.
        assertEquals("已收藏", phone.toast());
        assertTrue(serverSet("favourites").contains("101"));
        phone.tap("img_praise");
        assertTrue(serverSet("likes").contains("101"));

        phone.type("edit_comment", "讲得很清楚").enter("edit_comment");
        assertEquals("评论成功，您的评论将在审核后展出", phone.toast());
        // The box is cleared once the comment is sent.
        assertEquals("", text(phone, "edit_comment"));

        phone.tap("img_share");
        Intent chooser = phone.outside.get(phone.outside.size() - 1);
        // The chooser carries the share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.server.url() + "article/101.html", share.getStringExtra(Intent.EXTRA_TEXT));

        // another reader's comment below the article is liked
        phone.swipe("scroll_view", "up").swipe("scroll_view", "up").swipe("scroll_view", "up");
        assertTrue(NewsJobTest.texts(phone.view("rv_comment")).contains("早睡早起，受益匪浅。"));
        // txt_count is the like count of comment 900.
        phone.tap("txt_count");
        assertEquals("1", text(phone, "txt_count"));
        assertTrue(serverSet("comment_likes").contains("900"));

        // a related article opens in its turn
        phone.tap("recycler_view_related", 0);
        assertEquals(server.server.url() + "article/102.html", ((WebView) phone.view("web_view")).getUrl());
    }

    @Test
    public void theCommentListIgnoresALikeTappedWhileItRefreshesAndKeepsItsHeadersInStep() {
        SignedInUser.signIn(server, PHONE);
        Phone phone = openFirstArticle();
        CommentAdapter comments = (CommentAdapter) ((RecyclerView) phone.view("rv_comment")).getAdapter();
        phone.swipe("scroll_view", "up").swipe("scroll_view", "up").swipe("scroll_view", "up");
        // This puts the list in refresh; a like tapped now must not be sent.
        comments.notifyDataSetChanged();
        phone.tap("txt_count");
        assertFalse(serverSet("comment_likes").contains("900"));

        // a header taken from between others, then another added: the others stay
        View first = new View(phone.top()), second = new View(phone.top());
        comments.addHeaderView(first);
        comments.addHeaderView(second);
        comments.removeHeaderView(first);
        comments.addHeaderView(new View(phone.top()));
        phone.settle(0.5);
        // There are three headers: the related list, second and the new one.
        assertEquals(3, comments.getHeaderCount());
        assertTrue(comments.containsHeaderOrFooter(second));

        // clearing the comments removes the rows after the headers
        int[] removedFrom = {-1};
        comments.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removedFrom[0] = positionStart;
            }
        });
        comments.clear();
        // Comment rows start after the three headers, at 3.
        assertEquals(3, removedFrom[0]);
    }

    @Test
    public void openingAnArticleShowsTheFollowAndFavouriteItHasWithoutPostingThem() {
        SignedInUser.signIn(server, PHONE);
        // The follow and favourite exist on the server before the article opens.
        server.server.store().user(PHONE).put("follows", new LinkedHashSet<>(List.of("m1")));
        server.server.store().user(PHONE).put("favourites", new LinkedHashSet<>(List.of("101")));
        Phone phone = openFirstArticle();
        assertEquals("已关注", text(phone, "btn_attention"));
        // A posted favourite would toast, and none shows.
        assertNull(phone.toast());
    }

    @Test
    public void aGuestIsSentToLoginAndAnEmptyCommentIsIgnored() {
        Phone phone = openFirstArticle();
        // Each action sends a guest to login; back returns to the article.
        for (String action : new String[] {"btn_attention", "img_collect", "img_praise"}) {
            phone.tap(action);
            assertEquals(action, LoginActivity.class, phone.top().getClass());
            phone.back();
        }
        phone.type("edit_comment", "好").enter("edit_comment");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.back();

        SignedInUser.signIn(server, PHONE);
        // An empty comment from a signed-in user stays on the article with no toast.
        phone.type("edit_comment", "").enter("edit_comment");
        assertEquals(NewsDetailActivity.class, phone.top().getClass());
        assertNull(phone.toast());
    }

    @Test
    public void moreCommentsLoadWhenTheListIsScrolledToItsEnd() {
        SignedInUser.signIn(server, PHONE);
        // Twelve comments are posted before the page opens, then approved so they are listed.
        for (int i = 1; i <= 12; i++) {
            RequestModel request = new RequestModel();
            request.put("post_id", "101");
            request.put("content", "第" + i + "条评论");
            ApiClient.getService().commentArticle(request.getPriParams()).blockingFirst();
        }
        server.server.store().approveComments();
        Phone phone = openFirstArticle();
        RecyclerView comments = (RecyclerView) phone.view("rv_comment");
        // the related list is a header above the comments: another reader's and these twelve
        assertEquals(1 + 10, comments.getAdapter().getItemCount());
        // The first page shows ten of thirteen comments; at most 30 swipes, so a list that never
        // loads more fails the assert instead of looping.
        for (int i = 0; i < 30 && comments.getAdapter().getItemCount() < 1 + 13; i++) {
            phone.swipe("scroll_view", "up");
        }
        assertEquals(1 + 13, comments.getAdapter().getItemCount());
    }
}
