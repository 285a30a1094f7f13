/*
 * Settings screen that loads and saves playback, WiFi and fingerprint switches, clears caches and
 * offers logout. initViews starts a background cache-size calculation and then fills the switches
 * from the "VideoPlayerSetting" store held in prefs. Each switch handler writes its new value to
 * that same store at once, reopening it first if prefs is still null. Fingerprint, WiFi-download
 * and logout changes go through a CommonDialog whose buttons are handled by small listener classes
 * that keep a reference to this activity. Fingerprint login is recorded as on only when
 * onActivityResult receives request code 20 with RESULT_OK.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ConfigStore;
import com.belvoro.player.widget.CommonDialog;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.biometrics.BiometricsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 系统设置页面
 */
public class SettingActivity extends BaseActivity {
    /**
     * The view fields below are assigned by SettingActivity_ViewBinding and set back to null by
     * its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.cbox_player_skip)
    SwitchButton cboxPlayerSkip;
    @BindView(R.id.linear_player_skip)
    LinearLayout linearPlayerSkip;
    @BindView(R.id.cbox_player_cont)
    SwitchButton cboxPlayerCont;
    @BindView(R.id.linear_player_cont)
    LinearLayout linearPlayerCont;
    @BindView(R.id.cbox_wifi_cache)
    SwitchButton cboxWifiCache;
    @BindView(R.id.linear_wifi_cache)
    LinearLayout linearWifiCache;
    @BindView(R.id.cbox_wifi_auto_player)
    SwitchButton cboxWifiPlayer;
    @BindView(R.id.linear_wifi_auto_player)
    LinearLayout linearWifiPlayer;
    @BindView(R.id.cbox_notification)
    SwitchButton cboxNotification;
    @BindView(R.id.linear_notification)
    LinearLayout linearNotification;
    @BindView(R.id.cbox_fingerprint)
    SwitchButton cboxFingerprint;
    @BindView(R.id.linear_fingerprint)
    LinearLayout linearFingerprint;
    @BindView(R.id.linear_devices)
    LinearItemView linearDevices;
    @BindView(R.id.linear_clean_cache)
    LinearItemView linearCleanCache;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;

    /**
     * Shared handle on the VideoPlayerSetting store; every handler checks it for null and reopens
     * it rather than relying on initViews having run first.
     */
    ConfigStore prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void initViews() {
        // The cache size is computed on the io scheduler, delivered to CacheSizeConsumer on the
        // main thread, and any error goes to SettingErrorHandler; addDisposable hands the
        // subscription to the base activity.
        addDisposable(Observable.create(new CacheSizeObservable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeConsumer(this), new SettingErrorHandler(this)));

        prefs = new ConfigStore();
        prefs.open("VideoPlayerSetting");

        // Missing keys default to true for the four playback switches and to false for
        // fingerprint; if a value differs from the switch's current state, setChecked fires its
        // bound checked-change handler, which writes the same value back.
        cboxPlayerSkip.setChecked(prefs.getBoolean("player_setting_skip", true));
        cboxPlayerCont.setChecked(prefs.getBoolean("player_setting_continue", true));
        cboxWifiCache.setChecked(prefs.getBoolean("player_setting_cache", true));
        cboxWifiPlayer.setChecked(prefs.getBoolean("player_setting_auto", true));
        // The fingerprint row is shown only when biometrics are available; otherwise it is GONE
        // and its switch is never set from the store.
        if (BiometricsUtils.isAvailable(currentActivity)) {
            linearFingerprint.setVisibility(View.VISIBLE);
            cboxFingerprint.setChecked(prefs.getBoolean("SETTING_FINGERPRINT_SWITCH_v1", false));
        } else {
            linearFingerprint.setVisibility(View.GONE);
        }
    }


    @OnCheckedChanged(R.id.cbox_notification)
    public void onCboxNotificationChange(boolean checked) {
    }

    /**
     * Toggling writes the new value straight away, so there is no separate save step when the
     * screen closes.
     */
    @OnCheckedChanged(R.id.cbox_player_cont)
    public void onCboxPlayerContChange(boolean checked) {
        if (prefs == null) {
            prefs = new ConfigStore(currentActivity).open("VideoPlayerSetting");
        }
        prefs.put("player_setting_continue", checked);
    }

    @OnCheckedChanged(R.id.cbox_player_skip)
    public void onCboxPlayerSkipChange(boolean checked) {
        if (prefs == null) {
            prefs = new ConfigStore(currentActivity).open("VideoPlayerSetting");
        }
        prefs.put("player_setting_skip", checked);
    }

    @OnCheckedChanged(R.id.cbox_wifi_auto_player)
    public void onCboxWifiAutoPlayerChange(boolean checked) {
        if (prefs == null) {
            prefs = new ConfigStore(currentActivity).open("VideoPlayerSetting");
        }
        prefs.put("player_setting_auto", checked);
    }


    /**
     * An error thrown by any of the three steps goes to SettingErrorHandler, and
     * CleanCacheConsumer is then not called.
     */
    @OnClick(R.id.linear_clean_cache)
    public void onLinearCleanCacheClicked() {
        // The two doOnNext steps run in order before the result reaches CleanCacheConsumer; all of this
        // runs off the main thread, and the result is handled on the main thread.
        addDisposable(Observable.create(new GlideCacheClearOnSubscribe(this))
                .doOnNext(new InternalCacheClearConsumer(this))
                .doOnNext(new ExternalCacheClearConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanCacheConsumer(this), new SettingErrorHandler(this)));
    }

    @OnClick(R.id.linear_devices)
    public void onLinearDevicesClicked() {

    }

    /**
     * Turning fingerprint off happens at once without a dialog; turning it on only shows the
     * confirmation dialog and changes neither the store nor the switch here.
     */
    @OnClick(R.id.linear_fingerprint)
    public void onLinearFingerprintClicked() {

        if (prefs == null) {
            prefs = new ConfigStore(currentActivity).open("VideoPlayerSetting");
        }
        // For example, stored true becomes false and the switch is unchecked; stored false or
        // missing leads to the dialog instead.
        if (prefs.getBoolean("SETTING_FINGERPRINT_SWITCH_v1", false)) {

            prefs.put("SETTING_FINGERPRINT_SWITCH_v1", false);
            cboxFingerprint.setChecked(false);
        } else {
            new CommonDialog(currentActivity)
                    .setTitle("指纹登录")
                    .setMessage("开启指纹登录")
                    .setPositiveButton(R.string.confirm, new FingerprintConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new FingerprintCancelListener(this))
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20 with RESULT_OK turns fingerprint on, both in the store and on the
        // switch; any other code or result changes nothing.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            if (prefs == null) {
                prefs = new ConfigStore(currentActivity).open("VideoPlayerSetting");
            }
            prefs.put("SETTING_FINGERPRINT_SWITCH_v1", true);
            cboxFingerprint.setChecked(true);
        }
    }

    /**
     * The WiFi-download switch is driven by clicks on its row, not by its own checked state:
     * turning it on needs no confirmation, but turning it off first shows a warning dialog about
     * mobile data use.
     */
    @OnClick(R.id.linear_wifi_cache)
    public void onLinearWifiCacheClick() {
        if (prefs == null) {
            prefs = new ConfigStore(currentActivity).open("VideoPlayerSetting");
        }
        if (!prefs.getBoolean("player_setting_cache", true)) {
            prefs.put("player_setting_cache", true);
            cboxWifiCache.setChecked(true);
        } else {
            new CommonDialog(currentActivity)
                    .setTitle(R.string.tip)
                    .setMessage("移动网络下载可能会导致超额流量，\n确认关闭WiFi下载？")
                    .setPositiveButton("关闭", new WifiCacheOffConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new SettingDialogCancelListener(this))
                    .show();
        }
    }

    /**
     * Logging out always goes through a confirmation dialog; LogoutDialogClickListener handles the
     * confirm button.
     */
    @OnClick(R.id.btn_login_out)
    public void onBtnLoginOutClicked() {
        new CommonDialog(currentActivity)
                .setTitle(R.string.login_out)
                .setMessage(R.string.login_out_tip)
                .setPositiveButton(R.string.confirm, new LogoutDialogClickListener(this))
                .setNegativeButton(R.string.cancel, new SettingDialogCancelListener(this))
                .show();

    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initListeners() {
        titleView.setLeftBtnImg();
    }


    /**
     * Opens this screen through ActivityNavigator with an empty Bundle, so the screen takes no
     * launch parameters.
     */
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, SettingActivity.class, new Bundle());
    }
}
