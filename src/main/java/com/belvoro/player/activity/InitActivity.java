/*
 * Startup splash. initViews shows a locally cached splash image if one exists. It then either logs
 * in with the stored token, when the last local user has a name and a remark, or starts the
 * countdown directly. The countdown ticks on a computation thread, updates the skip label on the
 * main thread, and its completion is handled by InitAction. Tapping the skip label disposes the
 * countdown and calls enterHome itself. enterHome chooses home or the welcome pages from the local
 * user and the launch flag set by the login callback.
 */
package com.belvoro.player.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.belvoro.player.R;
import com.belvoro.player.chat.ChatHelper;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ConfigStore;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.StatusBarUtils;
import com.belvoro.player.utils.StorageUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动引导页面
 */
public class InitActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_skip)
    TextView txtSkip;

    /**
     * Set by loadSplashImage. startCountdown and the tick handler read it to choose the longer
     * countdown and to show the skip label.
     */
    boolean hasLocalSplash = false;
    /**
     * Written by AutoLoginCallback before it starts the countdown, and read by enterHome.
     */
    boolean isNotFirstLaunch = false;
    /**
     * Kept so the skip click can dispose it before entering home itself.
     */
    private Disposable countdown;

    private void autoLogin() {
        RequestModel requestModel = new RequestModel();

        // The callback receives this activity both as its owner and as the HttpView, and calls
        // startCountdown on success and on failure.
        ApiClient.getService().loginByToken(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AutoLoginCallback(this, this));
    }

    /**
     * 加载图片
     */
    private void loadSplashImage() {
        // Cached path of the splash image. Only its file name is used, resolved inside the app's
        // splash picture directory.
        String localImage = new ConfigStore(App.getInstance()).open("appConfigStore").getString("splash_local_path");
        if (!TextUtils.isEmpty(localImage)) {
            File splashFile = new File(StorageUtils.getDir(currentActivity, "splash", Environment.DIRECTORY_PICTURES),
                    FileUtil.getFileName(localImage));
            // hasLocalSplash is set only when the file really exists, so a stale config entry
            // falls back to the short countdown.
            if (splashFile.exists() && splashFile.isFile()) {
                ImageLoader.resolveUrlRequest(splashFile.getAbsolutePath(), currentActivity).into(img);
                hasLocalSplash = true;
            }
        }
    }

    final void enterHome() {
        LocalDataModel localUser = DatabaseManager.getLastLocalUser();
        // A user with both name and remark who is not on first launch goes straight home and this
        // screen closes; otherwise, once the welcome pages were shown, home is opened and this
        // activity stays on the stack.
        if (localUser != null && !TextUtils.isEmpty(localUser.getName()) && !TextUtils.isEmpty(localUser.getRemark())
                && !isNotFirstLaunch) {
            if (ChatHelper.getInstance().isLoggedIn()) {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }
            HomeActivity.start(currentActivity);
            finish();
        } else if (!WelcomeActivity.isWelcomeShown()) {
            // 首次启动先显示欢迎页
            ActivityNavigator.startActivity(currentActivity, WelcomeActivity.class);
            finish();
        } else
            ActivityNavigator.startActivity(currentActivity, HomeActivity.class);
    }

    private void printHeartArt() {
        float x, y, value;
        StringBuilder sb = new StringBuilder();
        for (y = 1.5F; y > -1.5F; y -= 0.1F) {
            for (x = -2.0F; x < 2.0F; x += 0.05F) {
                value = x * x + y * y - 1;
                value = value * value * value - x * x * y * y * y;
                sb.append(value <= 0.0 ? ".:**:.*:.".charAt((int) (-8 * value)) : ' ');
            }
            sb.append('\n');
        }
        LogUtils.d(sb);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_init;
    }

    @Override
    protected void initViews() {
        loadSplashImage();
        LocalDataModel localUser = DatabaseManager.getLastLocalUser();
        // Same name-and-remark test as in enterHome. Without both values the login request is
        // skipped and the countdown starts at once.
        if (localUser != null && !TextUtils.isEmpty(localUser.getName()) && !TextUtils.isEmpty(localUser.getRemark())) {
            autoLogin();
        } else
            startCountdown();
    }

    final void startCountdown() {
        int second, init;
        // Example: with a splash, ticks 0 to 4 arrive at 1 to 5 seconds and the label counts 4
        // down to 0. Without one, ticks 0 and 1 arrive at 0 and 1 second and no label is shown.
        if (hasLocalSplash) {
            second = 5;
            init = 1;
            img.setOnClickListener(new SplashClickListener(this));
        } else {
            second = 2;
            init = 0;
        }
        countdown = Observable.intervalRange(0L, second, 1L, init, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CountdownConsumer(this))
                .doOnComplete(new InitAction(this))
                .subscribe();
        addDisposable(countdown);
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.setTransparentStatusBar(this);
    }

    @Override
    protected void requestPermissions() {
    }

    @OnClick(R.id.txt_skip)
    public void onViewClicked() {
        // Skipping ends the countdown, or its end would send the user home a second time.
        if (countdown != null) {
            countdown.dispose();
        }
        enterHome();
    }

    @Override
    protected void initParams() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME
                || keyCode == KeyEvent.KEYCODE_MENU) {
            // Returns true for these keys so the base handling is skipped while the splash is up.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
