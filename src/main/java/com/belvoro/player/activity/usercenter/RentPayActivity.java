/*
 * Lets the user choose a rent option and pay for it. initViews sets up a scaling pager for rent
 * types and a list adapter for rent options, seeds the adapter's dates from the last local user,
 * and then requests the rent types. RentTypesSubscriber returns them through onRentTypesLoaded to
 * showRentTypes, which fills the list from the gold or silver tier and preselects its first
 * option. selectedRent is what the pay button charges: onViewClicked hands its rid to PayWayView,
 * whose result callback can lead to showPayResult. An event of type 9 re-reads the local user and
 * refreshes the list's dates.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.RentListAdapter;
import com.belvoro.player.adapter.RentTypeAdapter;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.model.RentTypesModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.layoutmanager.ScaleLayoutManager;
import com.belvoro.player.widget.layoutmanager.SnapHelperAttacher;
import com.belvoro.player.widget.layoutmanager.ViewPagerLayoutManager;
import com.blankj.utilcode.util.BarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentPayActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rl_top)
    RecyclerView rentTypeView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pay_way_view)
    PayWayView payWayView;
    @BindView(R.id.btn_pay)
    Button btnPay;

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.act_rent_pay;
    }

    @Override
    protected void initParams() {

    }

    RentListAdapter rentAdapter;


    @Override
    protected void initViews() {
        // The pager starts at position 0 with scrolling enabled, and pageListener is registered on
        // it for page selections.
        ViewPagerLayoutManager layoutManager = new ScaleLayoutManager.ScaleLayoutBuilder(currentActivity, 10).build();
        layoutManager.setOnPageSelectedListener(pageListener);
        layoutManager.setCanScroll(true);
        layoutManager.setCurrentPosition(0);
        rentTypeView.setLayoutManager(layoutManager);
        SnapHelperAttacher snapHelper = new SnapHelperAttacher();
        snapHelper.attachTo(rentTypeView);
        rentAdapter = new RentListAdapter(currentActivity);
        recyclerView.setAdapter(rentAdapter);
        // The dates come from the local user's city and region fields; with no local user, the
        // adapter keeps its own values.
        LocalDataModel localUser = DatabaseManager.getLastLocalUser();
        if (null != localUser) {
            rentAdapter.setStartDate(localUser.getCity());
            rentAdapter.setBaseDate(localUser.getRegion());
        }
        loadRentTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    RentTypesModel rentTypes;

    /**
     * Chooses the tier showRentTypes displays: true means the gold list with display mode 0, false
     * means the silver list with mode 1. It starts as true.
     */
    boolean goldSelected = true;

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // Read once into a local so the null check and the pay call see the same value; with
        // nothing selected, the click does nothing.
        RentModel selectedRent = this.selectedRent;
        if (null == selectedRent) {
            return;
        }
        payWayView.pay(selectedRent.getRid());
    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(currentActivity, R.color.c_47494D));
        // Adds a top margin equal to the status bar height so the title sits below the colored
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setBgColor(ContextCompat.getColor(currentActivity, R.color.c_47494D), Color.WHITE);
        // The right-hand title button is handled by RentRecordClickListener.
        titleView.setRightBtnTxt("交易记录", new RentRecordClickListener(this));
        pageListener = new RentPageChangeListener(this);
        recyclerView.addOnItemTouchListener(new RentItemClickListener(this));
        payWayView.setPayResultCallBack(new RentPayCallback(this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle data) {
        int type = EventConfig.getEventType(data);
        if (type == 9) {
            // The event can arrive before initViews has created the adapter, and in that case it
            // is dropped.
            if (null == rentAdapter) {
                return;
            }
            LocalDataModel localUser = DatabaseManager.getLastLocalUser();
            if (null != localUser) {
                rentAdapter.setStartDate(localUser.getCity());
                rentAdapter.setBaseDate(localUser.getRegion());
                // Only the dates changed, so the existing items are redrawn without replacing
                // them.
                rentAdapter.notifyDataSetChanged();
            }
        }
    }

    // Lets the rent type request callback hand its result to this activity.
    static void onRentTypesLoaded(RentPayActivity activity, RentTypesModel rentTypesModel) {
        activity.showRentTypes(rentTypesModel);
    }

    /**
     * The option the pay button charges. showRentTypes resets it to null and then sets it to the
     * first item when the list is not empty.
     */
    RentModel selectedRent;

    final void updatePayButton() {
        if (null == selectedRent) {
            return;
        }
        // The label is a fixed prefix followed by the price as formatted by
        // FormatUtil.formatYuanString.
        btnPay.setText("去支付" + FormatUtil.formatYuanString(selectedRent.getPrice()));
    }

    private void showRentTypes(RentTypesModel rentTypesModel) {
        // A null response leaves the screen as it was.
        if (null == rentTypesModel) {
            return;
        }
        setupRentTypeView(rentTypesModel);
        // Cleared first, so if the list ends up empty, a pay click does nothing. The button text
        // is not updated in that case.
        selectedRent = null;
        if (goldSelected) {
            rentAdapter.setDisplayMode(0);
            RentTypesModel.RentTypeModel goldRentType = rentTypesModel.getGold();
            // A missing tier skips setItems, so the adapter keeps whatever list it already held.
            if (null != goldRentType) {
                rentAdapter.setItems(goldRentType.getRentList());
            }
        } else {
            rentAdapter.setDisplayMode(1);
            RentTypesModel.RentTypeModel silverRentType = rentTypesModel.getSilver();
            if (null != silverRentType) {
                rentAdapter.setItems(silverRentType.getRentList());
            }
        }
        // For example, with three gold options, position 0 is highlighted, selectedRent becomes
        // the first option, and the button shows its price.
        if (ListUtils.isNotEmpty(rentAdapter.getItems())) {
            rentAdapter.setSelectedPosition(0);
            selectedRent = rentAdapter.getItems().get(0);
            updatePayButton();
        }
    }


    void setupRentTypeView(RentTypesModel rentTypesModel) {
        // The type row is built only from the first response; later responses leave its adapter
        // and data as they were.
        if (null != rentTypeView.getAdapter()) {
            return;
        }
        RentTypeAdapter adapter = new RentTypeAdapter(currentActivity);
        adapter.setRentTypes(rentTypesModel);
        rentTypeView.setAdapter(adapter);
    }

    private void loadRentTypes() {
        RequestModel requestModel = new RequestModel();
        ApiClient.getService()
                .getRentList(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RentTypesSubscriber(this, this));
    }

    private ViewPagerLayoutManager.OnPageSelectedListener pageListener;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, RentPayActivity.class, new Bundle());
    }

    private SuccessDialog payDialog;

    final void showPayResult() {
        // Created on first success and reused for every later one.
        if (null == payDialog) {
            payDialog = new SuccessDialog(currentActivity, 500);
        }
        payDialog.show("支付成功", false);
    }
}
