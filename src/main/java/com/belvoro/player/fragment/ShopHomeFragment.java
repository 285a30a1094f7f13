/*
 * Shows the shop list in a two-column grid and fills it from the shop-list API. The first
 * onPageShow starts the initial load and sets loaded. After that, loads happen only through
 * onRefresh, and every response goes to ShopListCallback with this fragment. initView and
 * initListener both use bound views, so binding must finish before either of them runs.
 */
package com.belvoro.player.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.adapter.ShopAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DisplayUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 商城页
 */
public class ShopHomeFragment extends BaseInputFragment implements PageVisibilityListener, OnRefreshLoadMoreListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    ShopAdapter adapter;


    /**
     * Set on the first show so that returning to this page does not reload; pull-to-refresh still
     * reloads.
     */
    private boolean loaded = false;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_shop_home;
    }


    @Override
    protected void initView() {
        adapter = new ShopAdapter(context);
        // Span count 2 spreads 16dp horizontal and 8dp vertical gaps across two columns;
        // includeEdge puts the same gaps along the outer edges too.
        recyclerView.addItemDecoration(new GridSpacingDecoration().setSpanCount(2).setIncludeEdge(true).setSpacingX(DisplayUtils.dpToPx(context, 16.0F))
                .setSpacingY(DisplayUtils.dpToPx(context, 8.0F)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        // Adds the status bar height as a top margin so the title sits below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(txtTitle);
        recyclerView.addOnItemTouchListener(new ShopItemClickListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    private void loadData() {
        ApiClient.getService().getShopList(new RequestModel().getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new ShopListCallback(this, this));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onPageShow() {
        if (!loaded) {
            loadData();
            loaded = true;
        }
        // The analytics event fires on every show, not only the first one.
        MobclickAgent.onEvent(context, "dx_ev_page_shop");
    }

    @Override
    public void onPageHide() {

    }
}
