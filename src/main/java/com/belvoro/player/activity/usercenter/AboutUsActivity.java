package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.AboutUsConfig;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ConfigStore;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;

/**
 * 关于我们：客服电话、客服邮箱、微信公众号、官方微信、用户协议、隐私政策、检查更新
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.ll_hotline)
    LinearItemView llHotline;
    @BindView(R.id.ll_email)
    LinearItemView llEmail;
    @BindView(R.id.ll_wechat_public_account)
    LinearItemView llWechatPublicAccount;
    @BindView(R.id.ll_offical_wechat)
    LinearItemView llOfficalWechat;
    @BindView(R.id.ll_agreement)
    LinearItemView llAgreement;
    @BindView(R.id.ll_privacy)
    LinearItemView llPrivacy;
    @BindView(R.id.ll_check_update)
    LinearItemView llCheckUpdate;

    /**
     * The last loaded contact information; null until the request has answered.
     */
    private AboutUsConfig aboutUsConfig;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, AboutUsActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarLightMode(this, true);
        // The default back button; the layout's title is kept.
        titleView.setLeftBtnImg();
    }

    @Override
    protected void initViews() {
        loadContactInfo();
    }

    private void loadContactInfo() {
        // Loaded once per open; the clicks below do nothing until it has answered.
        RequestModel request = new RequestModel();
        ApiClient.getService()
                .getAboutUs(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AboutUsConfigCallback(this, this, true, true));
    }

    void showContactInfo(AboutUsConfig config) {
        // A null answer keeps any earlier config and leaves the rows unchanged.
        if (config == null) {
            return;
        }
        // Kept so the hotline and email clicks can use the loaded values.
        aboutUsConfig = config;
        // The info texts start hidden when the layout gives none.
        llHotline.infoView.setText(config.getHotline());
        llHotline.infoView.setVisibility(View.VISIBLE);
        llEmail.infoView.setText(config.getCustomerServiceEmail());
        llEmail.infoView.setVisibility(View.VISIBLE);
        llWechatPublicAccount.infoView.setText(config.getWechatPublicAccount());
        llWechatPublicAccount.infoView.setVisibility(View.VISIBLE);
        llOfficalWechat.infoView.setText(config.getOfficalWechat());
        llOfficalWechat.infoView.setVisibility(View.VISIBLE);
    }

    /**
     * The two WeChat rows are left out on purpose: they only show text and ignore taps.
     */
    @OnClick({R.id.ll_hotline, R.id.ll_email, R.id.ll_agreement, R.id.ll_privacy, R.id.ll_check_update})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_hotline) {
            // Opens the dialer with the number filled in; nothing is dialled without the user.
            if (aboutUsConfig != null && !TextUtils.isEmpty(aboutUsConfig.getHotline())) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + aboutUsConfig.getHotline())));
            }
        } else if (id == R.id.ll_email) {
            // The email is copied rather than opened in a mail app. Before the config has loaded,
            // a tap does nothing.
            if (aboutUsConfig != null && !TextUtils.isEmpty(aboutUsConfig.getCustomerServiceEmail())) {
                ClipboardUtils.copyText(aboutUsConfig.getCustomerServiceEmail());
                showToast("邮箱已复制");
            }
        } else if (id == R.id.ll_agreement || id == R.id.ll_privacy) {
            // The links come with the configuration that Home stores at each start.
            String url = new ConfigStore().open("appConfigStore")
                    .getString(id == R.id.ll_agreement ? "user_agreement" : "privacy_protection");
            // An empty link, such as when Home has not stored the configuration yet, leaves the
            // tap without effect.
            if (!TextUtils.isEmpty(url)) {
                WebViewActivity.start(currentActivity, url);
            }
        } else if (id == R.id.ll_check_update) {
            // A start type other than the default makes the service report its result here.
            Intent intent = new Intent(currentActivity, AppUpgradeService.class);
            intent.putExtra(AppUpgradeService.EXTRA_SERVICE_START_TYPE, 1);
            // Started again on each tap; the service receives each intent in turn.
            startService(intent);
        }
    }
}
