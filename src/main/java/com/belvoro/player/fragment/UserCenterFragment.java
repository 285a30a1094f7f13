/*
 * Shows the member page: a name, an avatar and a membership badge with its expiry, all taken from
 * the last stored local user, plus buttons that open other screens. Member info is redrawn on
 * onPageShow, on an EventBus event with code 9, and on later resumes while the home activity's
 * mine tab is current. onPageShow and initView also ask UserRequests to fetch user info. EventBus
 * registration happens in getLayoutId and is removed in onDestroyView, so those two calls must
 * stay paired.
 */
package com.belvoro.player.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.TaoBaoDetailWebActivity;
import com.belvoro.player.activity.usercenter.AboutUsActivity;
import com.belvoro.player.activity.usercenter.FeedbackActivity;
import com.belvoro.player.activity.usercenter.MineAttentionActivity;
import com.belvoro.player.activity.usercenter.MineCollectActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.activity.usercenter.SettingActivity;
import com.belvoro.player.activity.usercenter.UserInfoActivity;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.UserRequests;
import com.belvoro.player.utils.ConfigStore;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends BaseInputFragment implements PageVisibilityListener {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_portrait)
    EaseImageView imgPortrait;
    @BindView(R.id.img_symbol)
    ImageView imgSymbol;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_monthly_rent)
    TextView txtMonthlyRent;
    @BindView(R.id.txt_unread)
    TextView txtUnread;

    /**
     * Makes the first onResume return without redrawing.
     */
    private boolean firstResume = true;
    private boolean loaded = false;

    /**
     * Does nothing when no local user is stored. A membership level counts as valid only when its
     * date string parses and lies after the current time; if parsing fails, that level stays
     * invalid.
     */
    private void updateMemberInfo() {
        LocalDataModel loginUser = DatabaseManager.getLastLocalUser();
        if (loginUser != null) {
            txtName.setText(loginUser.getAvatar() + loginUser.getPhone());
            ImageLoader.loadAvatar(loginUser.getAddress(), imgPortrait, context);
            boolean isGoldenValid = false, isSilverValid = false;
            if (!TextUtils.isEmpty(loginUser.getCity())) {
                try {
                    // The getCity string is parsed with DATE_TIME_FORMAT as the gold expiry. A
                    // moment one day ahead gives true, and one from yesterday gives false.
                    isGoldenValid = FormatUtil.DATE_TIME_FORMAT.parse(loginUser.getCity()).after(new Date());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(loginUser.getRegion())) {
                try {
                    isSilverValid = FormatUtil.DATE_TIME_FORMAT.parse(loginUser.getRegion()).after(new Date());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // When neither level is valid, both the badge and the expiry text are hidden.
            if (!isGoldenValid && !isSilverValid) {
                imgSymbol.setVisibility(View.GONE);
                txtMonthlyRent.setVisibility(View.GONE);
                // The expired text is set only when at least one of the two date strings is
                // present.
                if (!TextUtils.isEmpty(loginUser.getCity()) || !TextUtils.isEmpty(loginUser.getRegion())) {
                    txtMonthlyRent.setText("会员已过期");
                }
            } else {
                imgSymbol.setVisibility(View.VISIBLE);
                txtMonthlyRent.setVisibility(View.VISIBLE);
                SpannableStringBuilder ss = new SpannableStringBuilder();
                // Gold takes precedence when both levels are valid; silver is shown only when gold
                // is not valid.
                if (isGoldenValid) {
                    if (!TextUtils.isEmpty(loginUser.getCity())) {
                        imgSymbol.setImageResource(R.mipmap.ic_member_gloden);
                        try {
                            Date date = FormatUtil.DATE_TIME_FORMAT.parse(loginUser.getCity());
                            // The expiry is reformatted with DATE_FORMAT, which drops the time
                            // part of the stored date-time, and the gold expiry label follows it.
                            ss.append(FormatUtil.DATE_FORMAT.format(date));
                            ss.append("金牌会员到期");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (isSilverValid) {
                    if (!TextUtils.isEmpty(loginUser.getRegion())) {
                        imgSymbol.setImageResource(R.mipmap.ic_member_silver);
                        try {
                            Date date = FormatUtil.DATE_TIME_FORMAT.parse(loginUser.getRegion());
                            ss.append(FormatUtil.DATE_FORMAT.format(date));
                            ss.append("银牌会员到期");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                txtMonthlyRent.setText(ss);
            }
        }

    }

    @Override
    public void onPageShow() {
        updateMemberInfo();
        // Redraws from stored data first, then requests fresh user info on every show.
        UserRequests.fetchUserInfo(this);
        MobclickAgent.onEvent(context, "dx_ev_page_member");
    }

    @Override
    public int getLayoutId() {
        // Registers each time the layout id is requested; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return R.layout.frag_user_center;
    }

    @Override
    protected void initView() {
        UserRequests.fetchUserInfo(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void initListener() {

    }

    @OnClick(R.id.rl_top)
    public void onRlTopClicked() {
        UserInfoActivity.start(context);
    }

    @OnClick({R.id.btn_rent_pay, R.id.card_view_rent})
    public void onCardViewRentClicked() {
        RentPayActivity.start(context);
    }

    @OnClick(R.id.ll_order)
    public void onLlOrderClicked() {
        TaoBaoDetailWebActivity.openTaobao(context);
    }

    @OnClick(R.id.ll_attention)
    public void onLlAttentionClicked() {
        MineAttentionActivity.start(context);
    }



    @OnClick(R.id.ll_collect)
    public void onLlCollectClicked() {
        MineCollectActivity.start(context);
    }

    @OnClick(R.id.ll_comment)
    public void onLlCommentClicked() {
        FeedbackActivity.start(context, 16);
    }

    @OnClick(R.id.ll_about)
    public void onLlAboutClicked() {
        AboutUsActivity.start(context);
    }

    @OnClick(R.id.ll_setting)
    public void onLlSettingClicked() {
        SettingActivity.start(context);
    }

    @OnClick(R.id.ll_invite)
    public void onLlInviteClicked() {
        // The try covers both reading the invite text and opening the chooser; any failure is only
        // printed. The analytics event still fires afterwards.
        try {
            String inviteText = new ConfigStore().open("appConfigStore").getString("invite_register");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, inviteText);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_tip)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobclickAgent.onEvent(context, "dx_ev_share_invite");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle bundle) {
        // Only event code 9 triggers a redraw; every other code is ignored.
        int eventCode = EventConfig.getEventType(bundle);
        if (eventCode == 9) {
            updateMemberInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume returns early. Later resumes redraw only when the host is HomeActivity
        // and the mine tab is current.
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (getActivity() instanceof HomeActivity) {
            if (((HomeActivity) getActivity()).getCurrentTabId() == R.id.tab_mine) {
                onPageShow();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in getLayoutId, so events posted after this point no longer
        // reach updateValue.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPageHide() {

    }
}
