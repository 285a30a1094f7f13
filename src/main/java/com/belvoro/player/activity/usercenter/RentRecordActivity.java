/*
 * Shows the order history from getOrderHistory in a RentRecordAdapter list, with a loading manager
 * wrapped around the RecyclerView. initViews creates the adapter and calls loadRecords right away.
 * RentRecordSubscriber receives the activity twice, together with flags derived from whether the
 * adapter already holds items. The request sends only the RequestModel's default parameters and
 * does no paging.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.RentRecordAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.BarUtils;
import com.zhangyf.loadmanagerlib.LoadingAndRetryManager;

public class RentRecordActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_record;
    }

    @Override
    protected void initParams() {

    }

    RentRecordAdapter recordAdapter;

    @Override
    protected void initViews() {
        recordAdapter = new RentRecordAdapter(currentActivity);
        recyclerView.setAdapter(recordAdapter);
        loadRecords();
    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarLightMode(this, true);
        titleView.setLeftBtnImg();
        // The manager wraps the RecyclerView itself, so its loading, empty and retry views take
        // the list's place; RentRecordEmptyListener configures it.
        loadManager = LoadingAndRetryManager.generate(recyclerView, new RentRecordEmptyListener(this));
    }


    /**
     * Package-visible, so other classes in this package can trigger a reload.
     */
    final void loadRecords() {
        // False on the first load and true when reloading while records are shown. It fills the
        // first and last flag positions, with true between them.
        boolean hasData = recordAdapter.getItemCount() > 0;
        RequestModel requestModel = new RequestModel();
        ApiClient.getService()
                .getOrderHistory(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RentRecordSubscriber(this, this, hasData, true, hasData));
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, RentRecordActivity.class, new Bundle());
    }

    LoadingAndRetryManager loadManager;
}
