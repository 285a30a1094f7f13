/*
 * Common base for the app's screens: onCreate runs a fixed template of subclass hooks around
 * layout inflation and view binding, then hands the permission request to the storage permission
 * helper. It implements the HttpView callbacks with a lazily created loading dialog and toast
 * helpers. It collects RxJava subscriptions in one CompositeDisposable that is cleared on destroy.
 * It reports resume and pause to MobclickAgent analytics, and turns a successful unknown-sources
 * settings result into an install broadcast for AppUpgradeService.
 */
package com.belvoro.player.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.belvoro.player.R;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * activity基类
 */
@RuntimePermissions
public abstract class BaseActivity extends AppCompatActivity implements HttpView {
    /**
     * Set to this at the very start of onCreate, so every hook called after it, and dialog or
     * picker code in subclasses, can use it as a Context.
     */
    public Activity            currentActivity;
    /**
     * Created on the first showMessage and reused after that; it stays null until then, which
     * dismissLoading tolerates.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Created lazily by addDisposable; onDestroy clears it rather than disposing it.
     */
    protected CompositeDisposable disposables;

    /**
     * Null disposables are ignored; the first one seeds a new CompositeDisposable and later ones
     * are added to it.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable(disposable);
        } else {
            disposables.add(disposable);
        }
    }

    @Override
    public void showMessage(String message) {
        if (currentActivity != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(currentActivity);
            }
            loadingDialog.show(message, true);
        }
    }

    /**
     * clear() disposes every held subscription but leaves the container usable, so addDisposable
     * can still add to it afterwards.
     */
    protected void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 获取进入动画资源
     * @return 默认为右侧滑入
     */
    @AnimRes
    public int getEnterAnim() {
        return R.anim.right_enter;
    }

    /**
     * 获取退出动画资源
     * @return 默认为左侧滑出
     */
    @AnimRes
    public int getExitAnim() {
        return R.anim.left_exit;
    }

    protected void requestPermissions() {
        StoragePermissionHelper.requestStoragePermissions(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs first, so subclasses that override this and call super still get the
        // unknown-sources check below.
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for the unknown-sources request is announced through an install broadcast.
        if (requestCode == AppUpgradeService.REQUEST_CODE_UNKNOWN_APP_SOURCES) {
            if (resultCode == Activity.RESULT_OK) {
                Intent installIntent = new Intent();
                installIntent.setAction(AppUpgradeService.ACTION_INSTALL);
                sendBroadcast(installIntent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any hook runs, so initParams and every later step already see a non-null
        // activity.
        currentActivity = this;

        // Runs before any view exists, so it can only prepare values, not touch views.
        initParams();
        setContentView(getLayoutId());

        // ButterKnife looks fields up in the content view, so binding has to follow
        // setContentView; the init hooks after it can use bound views.
        ButterKnife.bind(this);

        isStatusBarEnabled();

        // Subclasses rely on this order: data first, then listeners, then views, with the
        // permission request last.
        initData();
        initListeners();
        initViews();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before super.onDestroy, so their observers receive nothing
        // once the activity is torn down.
        clearDisposables();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume, so each reported resume gets a
        // matching pause.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results reach the storage permission helper after the framework's own handling.
        StoragePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void dismissLoading() {
        // No-op when showMessage has never run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public void showToast(int id) {
        ToastUtils.showToastRes(id);
    }

    protected abstract int getLayoutId();

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected abstract void initParams();

    protected void initData() {
    }

    protected abstract void initListeners();

    protected abstract void initViews();

    /**
     * Shown before the system dialog for these two permissions; the confirm and cancel buttons
     * each get a listener holding the same pending PermissionRequest.
     */
    @OnShowRationale({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleDialog(PermissionRequest request) {
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage(R.string.permission_read_phone_rationale)
                .setPositiveButton(R.string.confirm, new PermissionRetryListener(this, request))
                .setNegativeButton(R.string.cancel, new PermissionCancelListener(this, request))
                .show();
    }

    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionsGranted() {
    }
}
