/*
 * Shows one master's detail page and handles the follow and chat-or-upgrade actions. initParams
 * reads the master id and avatar url from the extras. initViews then estimates gold status from
 * the local user's stored date and requests the detail, which MasterItemSuccessCallback receives;
 * bindMaster fills the views and replaces the gold flag with the server's isPayGold. The EventBus
 * registration made in getLayoutId and removed in onDestroy lets login events 9 and 10 re-check
 * gold status. Follow and upgrade clicks first send users without a complete local profile to
 * LoginActivity.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.belvoro.player.R;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.chat.ChatHelper;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.MasterItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.BarUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问诊连接页面
 */
public class MasterLinkActivity extends BaseActivity {


    /**
     * 模型数据
     */
    MasterItemModel master;

    /**
     * 标题视图
     */
    @BindView(R.id.title_view)
    TitleView titleView;

    /**
     * 名称
     */
    @BindView(R.id.txt_name)
    TextView txtName;

    /**
     * 封面
     */
    @BindView(R.id.img_cover)
    ImageView imgCover;

    /**
     * 关注
     */
    @BindView(R.id.btn_attention)
    Button btnAttention;

    /**
     * 在线时间
     */
    @BindView(R.id.txt_online_time)
    TextView txtOnlineTime;

    /**
     * 介绍
     */
    @BindView(R.id.txt_intro)
    TextView txtIntro;

    /**
     * 描述
     */
    @BindView(R.id.txt_info)
    TextView txtInfo;
    /**
     * 技能 1
     */
    @BindView(R.id.txt_skill_1)
    TextView txtSkill1;
    /**
     * 技能 2
     */
    @BindView(R.id.txt_skill_2)
    TextView txtSkill2;
    /**
     * 技能 3
     */
    @BindView(R.id.txt_skill_3)
    TextView txtSkill3;
    /**
     * 技能 4
     */
    @BindView(R.id.txt_skill_4)
    TextView txtSkill4;

    /**
     * 升级
     */
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;

    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;


    /**
     * Sent as msid in both the detail request and the follow request; it stays null when the
     * extras lack it.
     */
    private String masterId;
    /**
     * Decides the upgrade button's label and action. It is set from the local date at start and on
     * login events, then overwritten by bindMaster with the server value.
     */
    private boolean isGoldMember = false;
    /**
     * Used only as the avatar of the chat contact created in onBtnUpgradeClicked.
     */
    private String avatarUrl;

    /**
     * 发送关注请求
     *
     * @param type 0是取消关注 1是添加关注
     */
    private void sendFocusRequest(int type) {
        // Nothing is sent until the detail has been loaded into master, even though the request
        // itself uses masterId.
        if (master == null) return;
        RequestModel requestModel = new RequestModel();
        requestModel.put("msid", masterId);
        requestModel.put("type", type);
        ApiClient.getService()
                .setUserFocus(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AttentionStatusCallback(this, this, type));
    }


    /**
     * Gold members get the ll_upgrade row hidden and a button that opens chat; others see the row
     * and a button that leads to payment, matching the two branches of onBtnUpgradeClicked.
     */
    private void refreshUpgradeButton(){
        if (isGoldMember){
            llUpgrade.setVisibility(View.GONE);
            btnUpgrade.setBackgroundResource(R.drawable.btn_solid_39c2d0_radius_25);
            btnUpgrade.setText("立即问诊");
        }else{
            llUpgrade.setVisibility(View.VISIBLE);
            btnUpgrade.setBackgroundResource(R.drawable.btn_solid_f9ba49_radius_25);
            btnUpgrade.setText("升级金牌会员");
        }
    }

    /**
     * 加载大师详情
     */
    private void loadMasterDetail() {

        RequestModel requestModel = new RequestModel();
        // Depends on masterId having been set by initParams before initViews calls this method.
        requestModel.put("msid", masterId);

        ApiClient.getService()
                .getMasterDetail(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MasterItemSuccessCallback(this, this));
    }

    /**
     * 页面跳转
     *
     * @param context current context
     * @param masterId 大师ID
     * @param imageUrl 头像地址
     */
    public static void start(Context context, String masterId,String imageUrl) {
        Bundle bundle = new Bundle();
        // Both values are keyed by string resources, and initParams reads them back with the same
        // keys.
        bundle.putString(context.getString(R.string.intent_key_id), masterId);
        bundle.putString(context.getString(R.string.intent_key_string), imageUrl);
        ActivityNavigator.startActivity(context, MasterLinkActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        // Registration happens here during layout setup and is paired with the unregister in
        // onDestroy, so updateValue receives events only between the two.
        EventBus.getDefault().register(this);
        return R.layout.act_master_link;
    }

    @Override
    protected void initViews() {

        // The local user's city column holds a date. If it parses with DATE_TIME_FORMAT and lies
        // after now, the user counts as gold: a stored date one day ahead gives true, and one day
        // past gives false. A parse error leaves isGoldMember unchanged.
        LocalDataModel localUserModel = DatabaseManager.getLastLocalUser();
        if (localUserModel != null && !TextUtils.isEmpty(localUserModel.getCity())) {
            Date date = null;
            try {
                //判断是否是金牌会员
                date = FormatUtil.DATE_TIME_FORMAT.parse(localUserModel.getCity());
                Date currentDate = new Date();
                isGoldMember = date.after(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        refreshUpgradeButton();
        // The button first reflects the local estimate; bindMaster, once called with the detail,
        // overwrites it with the server's value.
        loadMasterDetail();
    }

    @Override
    protected void initParams() {

        final Bundle bundle = getIntent().getExtras();

        // Without extras, masterId and avatarUrl stay null.
        if (null != bundle) {
            masterId = bundle.getString(getString(R.string.intent_key_id));
            avatarUrl = bundle.getString(getString(R.string.intent_key_string));
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        return false;
    }

    @Override
    protected void initListeners() {

        // Pushes the title view down by the status bar height so it sits below the transparent
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);

        //设置标题左侧按钮的图片
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setBgColor(0, Color.WHITE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        int eventId = EventConfig.getEventType(bundle);
        // Events 9 and 10 both re-read the local user and refresh the button the same way
        // initViews does, and other event ids are ignored. A missing or unparsable date leaves the
        // previous gold flag.
        switch (eventId) {
            case 9:
            case 10: //登录成功
                LocalDataModel localUserModel = DatabaseManager.getLastLocalUser();
                if (localUserModel != null && !TextUtils.isEmpty(localUserModel.getCity())) {
                    Date date = null;
                    try {
                        date = FormatUtil.DATE_TIME_FORMAT.parse(localUserModel.getCity());
                        Date currentDate = new Date();
                        isGoldMember = date.after(currentDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                refreshUpgradeButton();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_attention)
    public void onBtnAttentionClicked() {
        if (DatabaseManager.isLocalUserIncomplete()) {
            LoginActivity.start(currentActivity);
            return;
        }

        if (master == null) return;

        // Acts as a toggle: a followed master (isFocusedOn 1) gets an unfollow request with type
        // 0, and any other value gets a follow request with type 1.
        if (master.getIsFocusedOn() == 1) {
            sendFocusRequest(0);
        } else {
            sendFocusRequest(1);
        }
    }


    @OnClick(R.id.btn_upgrade)
    public void onBtnUpgradeClicked(){

        // A user without a complete local profile is sent to log in, and the click does nothing
        // else.
        if (DatabaseManager.isLocalUserIncomplete()) {
            LoginActivity.start(currentActivity);
            return;
        }

        if (isGoldMember){
            // Chat needs the master's chat id, so without the loaded detail or with an empty id
            // the click does nothing.
            if (master == null || TextUtils.isEmpty(master.getEmId())) return;
            ChatHelper helper = ChatHelper.getInstance();
            // The contact is saved locally and a contact request is sent only the first time; a
            // HyphenateException from addContact is logged and the chat still opens.
            if(!helper.getContacts().containsKey(master.getEmId())) {
                EaseUser easeUser = new EaseUser(master.getEmId());
                easeUser.setNickname(master.getNickname());
                easeUser.setAvatar(avatarUrl);
                ChatHelper.getInstance().saveContact(easeUser);
                try {
                    EMClient.getInstance().contactManager().addContact(master.getEmId(), "问诊");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
            ChatActivity.start(currentActivity, master.getEmId());
            // The analytics event records which master was chatted with, by chat id and nickname.
            Map<String, String> data = new HashMap<>();
            data.put("em_id", master.getEmId());
            data.put("name", master.getNickname());
            MobclickAgent.onEvent(currentActivity, "dx_ev_chat_master", data);
        }else{
            //普通用户，支付页面
            RentPayActivity.start(currentActivity);
        }
    }

    @OnClick(R.id.ll_upgrade)
    public void onLlUpgradeClicked(){
    }

    void bindMaster(MasterItemModel model) {

        ImageLoader.loadImage(model.getDsBigPic(), imgCover, currentActivity);
        txtName.setText(model.getNickname());
        txtInfo.setText(model.getDsShortSummary());

        txtSkill1.setVisibility(View.GONE);
        txtSkill2.setVisibility(View.GONE);
        txtSkill3.setVisibility(View.GONE);
        txtSkill4.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.getDsGoodAt())) {
            // Skills arrive as one string split on the "、" separator. Up to four are shown in
            // order and any further parts are dropped; for example, three parts fill skills 1 to 3
            // and leave skill 4 hidden. All four are hidden first, so a rebind with fewer skills
            // leaves no stale labels.
            final String[] skills = model.getDsGoodAt().split("、");
            if (skills.length >= 1) {
                txtSkill1.setVisibility(View.VISIBLE);
                txtSkill1.setText(skills[0]);
            }
            if (skills.length >= 2) {
                txtSkill2.setVisibility(View.VISIBLE);
                txtSkill2.setText(skills[1]);
            }
            if (skills.length >= 3) {
                txtSkill3.setVisibility(View.VISIBLE);
                txtSkill3.setText(skills[2]);
            }
            if (skills.length >= 4) {
                txtSkill4.setVisibility(View.VISIBLE);
                txtSkill4.setText(skills[3]);
            }
        }

        txtOnlineTime.setText("每天 " + model.getDsOnlineTime());
        txtIntro.setText(model.getDsLongSummary());
        // The server's isPayGold, where 1 means gold, replaces the locally derived flag.
        isGoldMember = model.getIsPayGold()==1?true:false;
        refreshUpgradeButton();

        updateAttentionButton(model.getIsFocusedOn());
        LocalDataModel localUserModel = DatabaseManager.getLastLocalUser();
        // Buttons are only hidden here; when hideButtons is false their current visibility is left
        // as it is.
        boolean hideButtons = false;
        if (localUserModel!=null){
            // A level 7 user whose chat id (the phone, kept in the nickname column) equals this
            // master's chat id is viewing their own page, so both buttons are hidden.
            if (localUserModel.getLevel()!=null && localUserModel.getLevel()==7){
                // getNickname returning null throws here for a level 7 user.
                if (localUserModel.getNickname().equals(model.getEmId())){
                    hideButtons = true;//用户为大师，并且大师id与用户一致，不显示按钮
                }
            }
        }
        if (hideButtons){
            btnAttention.setVisibility(View.GONE);
            btnUpgrade.setVisibility(View.GONE);
        }
    }

    /**
     * 更新关注按钮状态
     *
     * @param isFocused 0是未关注状态 1是已关注状态
     */
    void updateAttentionButton(int isFocused) {
        // Any value other than 1 is treated as not followed.
        if (isFocused == 1) {//已关注状态
            btnAttention.setBackgroundResource(R.drawable.btn_solid_66959595_radius_25);
            btnAttention.setText("取消关注");
        } else {
            btnAttention.setBackgroundResource(R.drawable.btn_solid_5271e3_radius_25);
            btnAttention.setText("关注");
        }
    }
}
