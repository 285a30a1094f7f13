/*
 * Shows one article. A WebView loads the article page from its path, while three requests fetch
 * the article's info, its related articles and the first page of comments into the list below. The
 * follow, favorite and like controls each toggle against the article's current state and send the
 * opposite value to the server. They hand the requested value to a callback, and each first sends
 * an incomplete local user to login. initViews reads the id and path set in initParams and the
 * clients made in initListeners, so both must run before it. Sharing sends the page path and logs
 * an analytics event.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.adapter.CommentAdapter;
import com.belvoro.player.jsbridge.ArticleJsBridge;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.detail.DetailRecyclerView;
import com.belvoro.player.widget.detail.DetailScrollView;
import com.belvoro.player.widget.detail.DetailWebView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_avatar)
    EaseImageView imgAvatar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.img_share)
    ImageView imgShare;

    @BindView(R.id.web_view)
    DetailWebView webView;
    @BindView(R.id.rv_comment)
    DetailRecyclerView rvComment;
    @BindView(R.id.scroll_view)
    DetailScrollView scrollView;

    @BindView(R.id.frame_video)
    FrameLayout frameVideo;

    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private ArticleJsBridge jsInterface;
    /**
     * Guards the JavaScript call in updateAttentionButton; while false, only the native button
     * changes.
     */
    boolean attentionScriptReady = false;
    /**
     * Inflated in initData with rvComment as the layout parent but not attached to it.
     */
    View relatedView;
    /**
     * Paging state for comments; its current page is the one initViews requests first.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    boolean loading = false;
    CommentAdapter commentAdapter;
    LinearLayoutManager layoutManager;

    /**
     * Null until the article info is assigned. The follow, collect, praise, share and comment
     * handlers all return early while it is null, because the current state is unknown.
     */
    ArticleInfoModel article;
    private String postId;
    private String articlePath;

    @Override
    protected int getLayoutId() {
        return R.layout.act_news_detail;
    }

    @Override
    protected void initListeners() {
        // Switches the status bar to light mode, which uses dark icons.
        BarUtils.setStatusBarLightMode(this, true);
        imgBack.setOnClickListener(new NewsDetailBackClickListener(this));
        // The clients and the JS bridge are only created here; initViews installs them on the
        // WebView.
        webViewClient = new NewsDetailWebViewClient(this);
        webChromeClient = new NewsDetailChromeClient(this);
        jsInterface = new ArticleJsBridge(this);
        webView.setOnScrollChangeListener(new NewsDetailScrollListener(this));
        rvComment.addOnScrollListener(new NewsDetailRecyclerScrollListener(this));
        editComment.setOnEditorActionListener(new NewsDetailCommentEditorListener(this));
    }

    @Override
    protected void initViews() {
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        // Appends a fixed marker to the WebView's default user agent, so the loaded page receives
        // the default string followed by "; dx_android_v1".
        settings.setUserAgentString(settings.getUserAgentString()+"; dx_android_v1");
        LogUtils.d(webView.getSettings().getUserAgentString());
        // JavaScript must be on for the bridge added below and for the javascript: URL calls in
        // updateAttentionButton to run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes the bridge object to page scripts under the name the bridge reports for itself.
        webView.addJavascriptInterface(jsInterface, jsInterface.getInterfaceName());
        // articlePath comes from initParams; it stays null if the intent had no extras.
        webView.loadUrl(articlePath);
        LogUtils.d(articlePath);


        // Stops the list from taking part in nested scrolling with the enclosing scroll view.
        rvComment.setNestedScrollingEnabled(false);
        // The cast assumes the layout gives rvComment a LinearLayoutManager; any other manager
        // throws ClassCastException here.
        layoutManager = (LinearLayoutManager) rvComment.getLayoutManager();
        commentAdapter = new CommentAdapter(currentActivity);
        rvComment.setAdapter(commentAdapter);

        // The three requests are started one after another without waiting for each other.
        loadArticle();
        loadRelatedArticles();
        loadComments(pageInfo.getCur());
    }

    @Override
    protected void initData() {
        relatedView = LayoutInflater.from(currentActivity).inflate(R.layout.layout_article_related, rvComment, false);

    }

    @Override
    protected void initParams() {
        // Without extras, both postId and articlePath stay null; openArticle only starts this
        // screen when both are non-empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postId = bundle.getString(getString(R.string.intent_key_id));
            articlePath = bundle.getString(getString(R.string.intent_key_path));
        }
    }

    @OnClick(R.id.btn_attention)
    public void onBtnAttentionClicked() {
        // A user whose local data is incomplete is sent to login instead of toggling.
        if (DatabaseManager.isLocalUserIncomplete()) {
            LoginActivity.start(currentActivity);
        } else{
            if (article == null) {
                return;
            }
            // Toggle rule: a focus of 1 sends 0, and any other value, including 0, sends 1.
            if (article.getFocus() == 1) {
                setAttention(0);
            } else {
                setAttention(1);
            }

        }
    }

    public static void openArticle(Context context, final String postId, final String articlePath) {
        // Does nothing when either value is null or empty, since the screen needs both to load.
        if (TextUtils.isEmpty(postId) || TextUtils.isEmpty(articlePath)) {return;}
        Bundle bundle = new Bundle();
        // The keys are string resources, so initParams reads them back with the same getString
        // calls.
        bundle.putString(context.getString(R.string.intent_key_id), postId);
        bundle.putString(context.getString(R.string.intent_key_path), articlePath);
        ActivityNavigator.startActivity(context, NewsDetailActivity.class, bundle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Fullscreen in landscape and normal in portrait; any other orientation value leaves the
        // window flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (webView != null) {
                // Teardown order: clear child views, swap in a blank page and stop loading, detach
                // both clients, then destroy. Nulling the field lets the null check in
                // onImgShareClicked skip the title.
                webView.removeAllViews();
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            // Any failure during teardown is only printed.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_collect)
    public void onImgCollectClicked() {
        if (DatabaseManager.isLocalUserIncomplete()) {
            LoginActivity.start(currentActivity);
        } else{
            if (article == null) {return;}
            // Same toggle rule as follow: collect 1 sends 0, and anything else sends 1.
            if (article.getCollect() == 1) {
                setCollect(0);
            } else {
                setCollect(1);
            }

        }

    }

    @OnClick(R.id.img_praise)
    public void onImgPraiseClicked() {
        if (DatabaseManager.isLocalUserIncomplete()) {
            LoginActivity.start(currentActivity);
        } else{
            if (article == null) {return;}
            // Like 1 sends 0 to remove the like; any other value sends 1.
            if (article.getLike() == 1) {
                setPraise(0);
            } else {
                setPraise(1);
            }

        }

    }

    @OnClick(R.id.img_share)
    public void onImgShareClicked() {
        // Nothing is shared until the article info has arrived, even though only articlePath is
        // sent.
        if (article == null) {return;}
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, articlePath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If starting the chooser throws, the error is only printed and the analytics event
            // below is still sent.
            startActivity(Intent.createChooser(intent, getString(R.string.share_tip)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //友盟事件统计
        Map<String, String> map = new HashMap<>();
        map.put("url", articlePath);
        // The title is added only while the WebView exists; after onDetachedFromWindow it is null
        // and the event carries the url alone.
        if (webView != null) {
            map.put("title", webView.getTitle());
        }
        MobclickAgent.onEvent(currentActivity, "dx_ev_share_article", map);
    }

    /**
     * Requests one page of 10 comments for postId, passing the page number as given; for example,
     * loadComments(2) sends page=2 and size=10.
     */
    final void loadComments(final int page) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("post_id", postId);
        requestModel.put("page", page);
        requestModel.put("size", 10);
        ApiClient.getService().getCommentList(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new NewsDetailCommentCallback(this, this));
    }

    private void setAttention(final int attentionStatus) {
        if (article == null) {return;}
        RequestModel requestModel = new RequestModel();
        // Follow is keyed by the article's msid, not by postId; type carries the requested 0 or 1.
        requestModel.put("msid", article.getMsid());
        requestModel.put("type", attentionStatus);
        ApiClient.getService().setUserFocus(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new FocusCallback(this, this, attentionStatus));
    }

    private void setCollect(final int collectStatus) {
        if (article == null) {return;}
        RequestModel requestModel = new RequestModel();
        requestModel.put("post_id", postId);
        // operate carries 1 to add the favorite and 0 to remove it, as chosen in
        // onImgCollectClicked.
        requestModel.put("operate", collectStatus);
        ApiClient.getService().favoriteArticle(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new CollectCallback(this, this, collectStatus));
    }

    private void setPraise(final int praiseStatus) {
        if (article == null) {return;}
        RequestModel requestModel = new RequestModel();
        requestModel.put("post_id", postId);
        // operate carries 1 to like and 0 to remove the like, as chosen in onImgPraiseClicked.
        requestModel.put("operate", praiseStatus);
        ApiClient.getService().likeArticle(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new LikeCallback(this, this, praiseStatus));
    }

    void updateCollectIcon(int collectStatus) {
        // Only 1 shows the active icon; every other value shows the inactive one.
        if (collectStatus == 1) {
            imgCollect.setImageResource(R.mipmap.ic_article_collect_on);
        } else {
            imgCollect.setImageResource(R.mipmap.ic_article_collect_off);
        }
    }

    final void updatePraiseIcon(int praiseStatus) {
        if (praiseStatus == 1) {
            imgPraise.setImageResource(R.mipmap.ic_article_thumb_on);
        } else {
            imgPraise.setImageResource(R.mipmap.ic_article_thumb_off);
        }
    }

    void updateAttentionButton(int attentionStatus) {
        // Only 1 shows the followed label and its background; any other value shows the follow
        // prompt.
        if (attentionStatus == 1) {
            btnAttention.setText("已关注");
            btnAttention.setBackgroundResource(R.drawable.btn_959595_radius_2);
        } else {
            btnAttention.setText("+ 关注");
            btnAttention.setBackgroundResource(R.drawable.btn_5271e3_radius_2);
        }
        // The page is updated too once its script is ready. The status is sent as a quoted string,
        // so 1 becomes javascript:setAttentionStatus('1').
        if (attentionScriptReady) {
            webView.loadUrl("javascript:setAttentionStatus('" + attentionStatus + "')");
        }
    }

    //加载主要文章
    private void loadArticle() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("post_id", postId);
        ApiClient.getService().getArticleInfo(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new NewsDetailInfoCallback(this, this));
    }

    //加载相关文章
    private void loadRelatedArticles() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("post_id", postId);
        ApiClient.getService().getRelatedArticles(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new NewsDetailRelatedCallback(this, this));
    }

    /**
     * Checks run in order: login first, then a loaded article, an existing adapter and non-empty
     * text. Null or "" content is rejected before the comment is posted.
     */
    void postComment(String content){
        if (DatabaseManager.isLocalUserIncomplete()) {
            LoginActivity.start(currentActivity);
        } else{
            if (article == null) {return;}
            if(commentAdapter == null){return;}
            if (TextUtils.isEmpty(content)){return;}
            RequestModel requestModel = new RequestModel();
            requestModel.put("post_id", postId);
            requestModel.put("content",content);
            ApiClient.getService().commentArticle(requestModel.getPriParams())
                    .compose(RxSchedulers.applySchedulers()).subscribe(new CommentCallback(this, this));
        }
    }
}
