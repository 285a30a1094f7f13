/*
 * Hosts two child fragments in one container, the master list and the conversation list, and
 * switches between them from a tab indicator. initData either recovers both children by tag or
 * adds them with the master list showing, then wires the indicator to InquiryTabAdapter and a
 * FragmentContainerHelper. Tab clicks reach switchTab, which moves the indicator and swaps which
 * child is visible. The conversation tab opens only when the local user record is complete;
 * otherwise the login screen opens and the current tab stays.
 */
package com.belvoro.player.fragment;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.blankj.utilcode.util.BarUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 问诊主页
 */
public class InquiryHomeFragment extends BaseInputFragment
        implements PageVisibilityListener {


    private CommonNavigatorAdapter navigatorAdapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private MasterListFragment masterFragment;
    private ConversationListFragment conversationFragment;
    /**
     * Moves the indicator's selection by hand, because the children are swapped with show and hide
     * rather than paged.
     */
    private FragmentContainerHelper indicatorHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_inquiry_home;
    }

    @Override
    protected void initData() {
        // After recreation, the child FragmentManager already holds both children under their
        // class-name tags, and reusing them avoids adding a second copy of each. Only the master
        // tag is checked, so both children are assumed to exist together.
        if (getChildFragmentManager().findFragmentByTag(MasterListFragment.class.getName())
                != null) {
            masterFragment = (MasterListFragment)
                    getChildFragmentManager().findFragmentByTag(MasterListFragment.class.getName());
            conversationFragment = (ConversationListFragment)
                    getChildFragmentManager().findFragmentByTag(ConversationListFragment.class.getName());
        } else {
            masterFragment = MasterListFragment.newInstance();
            conversationFragment = new ConversationListFragment();
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, at the cost of it not being restored.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, masterFragment, MasterListFragment.class.getName())
                    .add(R.id.container, conversationFragment, ConversationListFragment.class.getName())
                    .show(masterFragment)
                    .hide(conversationFragment)
                    .commitAllowingStateLoss();
        }

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.25f);
        // initData runs before initView, so the adapter is made here before it is passed on.
        navigatorAdapter = new InquiryTabAdapter(this);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        indicatorHelper = new FragmentContainerHelper(magicIndicator);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(magicIndicator);
    }


    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    public void switchTab(int index) {
        switch (index) {
            case 0:
                // The indicator moves only in cases that actually switch, so a refused switch to
                // tab 1 leaves it on the old tab.
                indicatorHelper.handlePageSelected(index);
                getChildFragmentManager().beginTransaction()
                        .show(masterFragment)
                        .hide(conversationFragment)
                        .commitAllowingStateLoss();

                break;
            case 1:
                if (DatabaseManager.isLocalUserIncomplete()) {
                    LoginActivity.start(context);
                } else {
                    indicatorHelper.handlePageSelected(index);
                    getChildFragmentManager().beginTransaction()
                            .hide(masterFragment)
                            .show(conversationFragment)
                            .commitAllowingStateLoss();
                    // Called after the show, so the conversation list reloads each time its tab is
                    // entered.
                    conversationFragment.onRefreshRequested();
                }
                break;
            default:
                break;
        }
    }
}
