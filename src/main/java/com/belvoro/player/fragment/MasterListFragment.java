/*
 * Shows a paged list in a RecyclerView inside a SmartRefreshLayout, with loading and retry states
 * from LoadingAndRetryManager. initData sets the adapter; initView adds the item touch listener,
 * builds the load manager, shows loading and requests the first page. Pull-to-refresh resets the
 * page counter and load-more advances it. Each request's result goes to MasterListCallback,
 * together with whether the list already had items.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.MasterAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadingAndRetryManager;

public class MasterListFragment extends BaseInputFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    MasterAdapter adapter;
    LoadingAndRetryManager loadManager;
    /**
     * Page cursor shared by the initial load, onRefresh and onLoadMore.
     */
    private PageInfoModel pageInfo = new PageInfoModel();

    /**
     * The arguments are an empty Bundle, so the fragment needs nothing from its creator.
     */
    public static MasterListFragment newInstance() {
        Bundle args = new Bundle();
        MasterListFragment fragment = new MasterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_master_list;
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        adapter = new MasterAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // initData sets the adapter that loadPage reads and initView sets the loadManager that the
        // callback shows at once, so the first page is loaded here, after both.
        recyclerView.addOnItemTouchListener(new MasterItemClickListener(this));
        loadManager = LoadingAndRetryManager.generate(refreshLayout,
                new RefreshClickListener(this));
        loadManager.showLoading();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadPage(pageInfo.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // When increment reports no further page, load-more ends at once and no request is made.
        if (!pageInfo.increment()) {
            layout.finishLoadMore();
        } else {
            loadPage(pageInfo.getCur());
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Moves the cursor back to the first page before requesting it.
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }


    private void loadPage(int page) {
        // Captured before the request is sent, so it reflects the list as it stood when loading
        // began; MasterListCallback receives the fragment twice and this flag.
        boolean hasContentLoaded = adapter.getItemCount() > 0;
        ApiClient.getService().getMasterList(new RequestModel().getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MasterListCallback(this, this, hasContentLoaded));
    }


}
