/*
 * One page of the news pager, listing the articles of a single category with pull-to-refresh and
 * load-more. The category comes in through the arguments set by newInstance and is read back in
 * initView. initListener builds the loading and retry manager and shows loading, and onLazyLoad
 * creates the adapter and requests the current page. Each request sends the page number, the
 * category's term id and a page size of 10, and its result goes to NewsListCallback. displayPage
 * replaces the items for page 1 and appends them for later pages.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.NewsListAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CategoryItemModel;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.NewsItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadingAndRetryManager;

public class NewsListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    NewsListAdapter adapter;
    LoadingAndRetryManager loadManager;
    /**
     * Page cursor; displayPage treats a getCur() of 1 as the first page.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    private CategoryItemModel category;

    @Override
    protected void onLazyLoad() {
        adapter = new NewsListAdapter(this.context);
        recyclerView.setAdapter(adapter);
        loadPage(pageInfo.getCur());
    }

    @Override
    protected void initView() {
        Bundle bundle = this.getArguments();
        // Without arguments, category stays null, and loadPage dereferences it, so instances must
        // come from newInstance.
        if (bundle != null) {
            category =
                    bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    public void initListener() {
        recyclerView.addOnItemTouchListener(new NewsListItemClickListener(this));
        loadManager = LoadingAndRetryManager.generate(refreshLayout, new NewsListRefreshListener(this));
        // initListener must run before onLazyLoad so that loadManager exists when the callback uses
        // it.
        loadManager.showLoading();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void loadPage(int page) {
        // Read before the request, so it reflects the list as it was when loading began.
        boolean hasContentLoaded = adapter.getItemCount() > 0;
        RequestModel requestModel = new RequestModel();
        requestModel.put("page", page);
        requestModel.put("type", category.getTermId());
        // For example, a load-more after page 1 sends page 2, this category's term id and size 10.
        requestModel.put("size", 10);
        ApiClient.getService().getArticleList(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NewsListCallback(this, this, hasContentLoaded));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_news_list;
    }

    public static NewsListFragment newInstance(CategoryItemModel category) {
        Bundle bundle = new Bundle();
        // The key is the same string resource that initView reads with getString, so writer and
        // reader stay in step.
        bundle.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable), category);
        NewsListFragment newsListFragment = new NewsListFragment();
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    void displayPage(ListPageModel<NewsItemModel> pageModel) {
        //是首页
        if (pageInfo.getCur() == 1) {
            adapter.setItems(
                    pageModel.getList());
            //分页 刷新数据
        } else {
            adapter.addItems(
                    pageModel.getList());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // When increment reports no next page, load-more finishes without a request.
        if (!pageInfo.increment()) {
            layout.finishLoadMore();
        } else {
            loadPage(pageInfo.getCur());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }
}
