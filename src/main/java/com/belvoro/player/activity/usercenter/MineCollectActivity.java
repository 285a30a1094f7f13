/*
 * Loads NewsItemModel entries from the favorite-list endpoint ten at a time into a
 * NewsListAdapter, with pull-to-refresh and load-more driven by one shared PageInfoModel.
 * initViews requests the current page, refresh resets the cursor and reloads, and load-more
 * advances it. CollectListCallback returns each response through onPageLoaded to showPage, which
 * replaces or appends the items and shows the empty or content state. An event-bus event of type 6
 * only flags the list. The reload itself happens on the next onResume.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.NewsListAdapter;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.NewsItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadingAndRetryManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCollectActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        // The subscription is made while the layout is set up and is removed in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.act_mine_collect;
    }

    @Override
    protected void initParams() {

    }

    NewsListAdapter adapter;

    @Override
    protected void initViews() {
        adapter = new NewsListAdapter(currentActivity);
        recyclerView.setAdapter(adapter);
        // The first page request goes out as soon as the adapter is attached; results come back
        // through CollectListCallback.
        loadPage(pageInfo.getCur());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Set by updateValue and cleared after one reload, so repeated events before a resume trigger
     * only one refresh.
     */
    private boolean reloadOnResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            // A null argument is harmless because onRefresh does not use its RefreshLayout
            // parameter.
            onRefresh(null);
            reloadOnResume = false;
        }
    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarLightMode(this, true);
        titleView.setLeftBtnImg(R.mipmap.ic_back_black);
        recyclerView.addOnItemTouchListener(new NewsItemClickListener(this));
        // The manager wraps the refresh layout, so loading, empty and content states replace the
        // list area; CollectEmptyViewCallback configures it.
        loadManager = LoadingAndRetryManager.generate(refreshLayout, new CollectEmptyViewCallback(this));
        loadManager.showLoading();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle data) {
        int type = EventConfig.getEventType(data);
        // Only event type 6 marks this list for reloading.
        if (type == 6) {
            reloadOnResume = true;
        }
    }

    // Lets the list callback hand a loaded page to this activity.
    static void onPageLoaded(MineCollectActivity activity, ListPageModel model) {
        activity.showPage(model);
    }

    /**
     * Page cursor shared by refresh, load-more and showPage, which uses it to decide whether to
     * replace or append.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no next page, no request will finish the load-more indicator, so it is stopped
        // here.
        if (!pageInfo.increment()) {
            refreshLayout.finishLoadMore();
            return;
        }
        loadPage(pageInfo.getCur());
    }


    private void loadPage(int page) {
        // Recorded before the request so the callback can tell whether the list already had items
        // when loading began.
        boolean hasData = adapter.getItemCount() > 0;
        RequestModel requestModel = new RequestModel();
        requestModel.put("page", page);
        // Each request asks for ten items.
        requestModel.put("size", 10);
        ApiClient.getService()
                .getFavoriteList(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CollectListCallback(this, this, hasData));
    }

    void showPage(ListPageModel<NewsItemModel> pageModel) {
        // The first page replaces the items and later pages add to them, so two full pages of 10
        // give 20 rows.
        if (pageInfo.getCur() == 1) {
            adapter.setItems(pageModel.getList());
        } else {
            adapter.addItems(pageModel.getList());
        }
        // Evaluated after merging, so the empty state appears only when the whole list is empty.
        if (adapter.getItemCount() <= 0) {
            loadManager.showEmpty();
        } else {
            loadManager.showContent();
        }
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MineCollectActivity.class, new Bundle());
    }

    LoadingAndRetryManager loadManager;
}
