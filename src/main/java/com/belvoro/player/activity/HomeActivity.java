/*
 * Main screen with five tabs, each backed by a fragment in one shared container and switched by
 * showing and hiding. initViews reuses fragments found by tag after the activity is recreated, or
 * adds new ones, then wires the tab group, fetches the user config and starts the upgrade service.
 * While resumed, it listens for local message-change broadcasts to refresh the unread badge. An
 * EventBus event of type 11, or an intent flagged with EM_EXCEPTION, sends the user back to the
 * news tab; the flagged intent also logs the account out. A second back press within two seconds
 * exits the app.
 */
package com.belvoro.player.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.belvoro.player.R;
import com.belvoro.player.chat.ChatHelper;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.config.SessionConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.daogen.LocalDataModelDao;
import com.belvoro.player.fragment.InquiryHomeFragment;
import com.belvoro.player.fragment.MeasureToolFragment;
import com.belvoro.player.fragment.NewsHomeFragment;
import com.belvoro.player.fragment.ShopHomeFragment;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.UserRequests;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ActivityStack;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SelectableViewGroup;
import com.belvoro.player.widget.TabMenu;
import com.blankj.utilcode.util.BarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {

    /**
     * 启动方法
     */
    public static void start(Context context) {

        ActivityNavigator.startActivity(context, HomeActivity.class, new Bundle());
    }

    @BindView(R.id.tab_news)
    TabMenu tabNews;
    @BindView(R.id.tab_measure_tool)
    TabMenu tabMeasureTool;
    @BindView(R.id.tab_inquiry)
    TabMenu tabInquiry;
    @BindView(R.id.tab_shop)
    TabMenu tabShop;
    @BindView(R.id.tab_mine)
    TabMenu tabMine;

    @BindView(R.id.txt_unread_num)
    TextView txtUnreadNum;

    /**
     * Holds the five tab views in display order and reports tab changes to its selection listener.
     */
    private SelectableViewGroup<TabMenu> tabMenuGroup;

    private SelectableViewGroup.SelectionListener<TabMenu> tabChangeListener;

    /**
     * Created once and reused: it is registered on each resume and unregistered on each pause.
     */
    private BroadcastReceiver unreadReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Both objects are created lazily on the first call, so each later resume registers the same
     * receiver instance again after onPause removed it.
     */
    private void registerMessageReceiver() {

        if (localBroadcastManager == null)
            localBroadcastManager = LocalBroadcastManager.getInstance(this);

        if (unreadReceiver == null)
            unreadReceiver = new HomeReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_message_changed");
        localBroadcastManager.registerReceiver(unreadReceiver, filter);

    }
    private void unregisterMessageReceiver() {

        // Relies on registerMessageReceiver having set the manager; the lifecycle always runs
        // onResume before onPause.
        localBroadcastManager.unregisterReceiver(unreadReceiver);

    }

    /**
     * Either created in initViews or recovered from the fragment manager by tag, so after
     * recreation they point at the restored fragments rather than at copies.
     */
    NewsHomeFragment newsFragment;
    MeasureToolFragment measureToolFragment;
    InquiryHomeFragment inquiryFragment;
    ShopHomeFragment shopFragment;
    UserCenterFragment userCenterFragment;

    @Override
    protected int getLayoutId() {

        // Registers with EventBus as a side effect of the layout lookup; onDestroy unregisters,
        // and updateValue is the subscriber method.
        EventBus.getDefault().register(this);
        return R.layout.act_home;
    }

    @Override
    protected void initViews() {
        // The user center tag is used as a marker. If it is present, the fragments from the
        // earlier transaction are looked up by their tags instead of being added again, which
        // would stack duplicates in the container.
        if (getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName()) != null) {
            newsFragment = (NewsHomeFragment) getSupportFragmentManager().findFragmentByTag(NewsHomeFragment.class.getName());
            measureToolFragment = (MeasureToolFragment) getSupportFragmentManager().findFragmentByTag(MeasureToolFragment.class.getName());
            inquiryFragment = (InquiryHomeFragment) getSupportFragmentManager().findFragmentByTag(InquiryHomeFragment.class.getName());
            shopFragment = (ShopHomeFragment) getSupportFragmentManager().findFragmentByTag(ShopHomeFragment.class.getName());
            userCenterFragment = (UserCenterFragment) getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName());
        } else {
            newsFragment = new NewsHomeFragment();
            measureToolFragment = new MeasureToolFragment();
            inquiryFragment = new InquiryHomeFragment();
            shopFragment = new ShopHomeFragment();
            userCenterFragment = new UserCenterFragment();
            // Each fragment is tagged with its class name so the lookup above can find it later;
            // only the news fragment starts visible.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, newsFragment, NewsHomeFragment.class.getName())
                    .add(R.id.container, measureToolFragment, MeasureToolFragment.class.getName())
                    .add(R.id.container, inquiryFragment, InquiryHomeFragment.class.getName())
                    .add(R.id.container, shopFragment, ShopHomeFragment.class.getName())
                    .add(R.id.container, userCenterFragment, UserCenterFragment.class.getName())
                    .show(newsFragment)
                    .hide(measureToolFragment)
                    .hide(inquiryFragment)
                    .hide(shopFragment)
                    .hide(userCenterFragment)
                    .commit();
        }

        tabMenuGroup = new HomeTabGroup(this);
        tabMenuGroup.setViews(new TabMenu[]{tabNews, tabMeasureTool, tabInquiry, tabShop, tabMine});
        tabMenuGroup.setSelectionListener(tabChangeListener);
        // Selects the news tab on start and records its id in the shared session config.
        tabMenuGroup.clickById(tabNews.getId());
        SessionConfig.getInstance().selectedTabId = tabNews.getId();

        // Passes this activity as the request's view.
        UserRequests.fetchUserConfig(this);

        // 启动版本升级服务
        startService(new Intent(currentActivity, AppUpgradeService.class));
    }

    @Override
    protected void initListeners() {
        //设置状态栏深浅
        BarUtils.setStatusBarLightMode(currentActivity, true);

        tabChangeListener = new TabSelectListener(this);
    }

    @Override
    protected void initParams() {
        getIntent().getExtras();
    }

    /**
     * 重写状态栏设置
     */
    @Override
    protected boolean isStatusBarEnabled() {

        // Colors the status bar white directly; the base class receives the return value.
        BarUtils.setStatusBarColor(currentActivity, ContextCompat.getColor(currentActivity,R.color.white));
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Time of the back press that showed the exit toast. The initial 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                // Example: a press at time t followed by one at t+1500 ms exits. A second press at
                // t+2500 ms shows the toast again and restarts the two-second window.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToast(getString(R.string.double_click_exit));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    //退出APP
                    ActivityStack.getInstance().exitApp();
                }
            }
            // Back is consumed in every case, including repeats and key-up, so the system never
            // finishes this activity on back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // EM_EXCEPTION marks a forced logout, reported to the user as the account having signed in
        // elsewhere.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("EM_EXCEPTION"))) {
            showToast("账户在其它地方登陆");
            LocalDataModel localUser = DatabaseManager.getLastLocalUser();
            if (localUser != null) {
                RequestModel requestModel = new RequestModel();
                // The server logout request sends the stored remark field as its token.
                requestModel.put("token", localUser.getRemark());
                ApiClient.getService().logout(requestModel.getPriParams())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new StatusCallback(this));
                LocalDataModelDao localUserDao = DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao();
                // The local user is kept but marked disabled and written back.
                localUser.setEnabled(false);
                localUserDao.update(localUser);
            }
            ChatHelper.getInstance().logout(true, null);

            // Read before any switching so the news tab is clicked only when another tab is
            // active.
            int currentTab = getCurrentTabId();
            if (inquiryFragment != null && inquiryFragment.isAdded())
                inquiryFragment.switchTab(0);
            if (R.id.tab_news != currentTab && tabMenuGroup != null)
                tabMenuGroup.clickById(R.id.tab_news);

            // Closes every other screen so only home remains, showing the reset state.
            ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver runs only while this screen is
        // in the foreground.
        unregisterMessageReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes immediately because broadcasts sent while the screen was paused were not
        // received.
        refreshUnreadCount();
        registerMessageReceiver();
    }

    /**
     * Returns -1 until initViews has built the tab group.
     */
    public int getCurrentTabId() {
        if (tabMenuGroup != null)
            return tabMenuGroup.getSelectedId();
        else
            return -1;
    }

    public void refreshUnreadCount() {
        // Total unread message count reported by the chat SDK.
        int unreadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (unreadCount > 0) {
            txtUnreadNum.setVisibility(View.VISIBLE);
            txtUnreadNum.setText(String.valueOf(unreadCount));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            txtUnreadNum.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        // Event type 11 resets the screen to the news tab, with the inquiry fragment on its first
        // page; this is the same reset as the forced logout.
        if (EventConfig.getEventType(bundle) == 11) {
            int currentTab = getCurrentTabId();
            if (inquiryFragment != null && inquiryFragment.isAdded())
                inquiryFragment.switchTab(0);
            if (R.id.tab_news != currentTab && tabMenuGroup != null)
                tabMenuGroup.clickById(R.id.tab_news);
        }
    }
}
