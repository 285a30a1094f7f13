/*
 * Checks the server for a newer app build, offers it in a dialog, downloads the package with a
 * progress notification and starts the system installer. onStartCommand reads the start type and
 * sends the version request. A non-default type uses UpgradeCheckCallback tied to the foreground
 * activity; the default type uses SilentUpgradeCallback. Either callback stores the reply in
 * appInfo, which the dialog, download and install steps read, and then stops the service. The
 * helper classes in this package read the package-private fields directly.
 */
package com.belvoro.player.service;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.FileDownloader;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.ActivityStack;

import io.reactivex.Observable;

import java.io.File;

public class AppUpgradeService extends Service {


    /**
     * Null until a check callback stores the server reply. The dialog, downloadApk, the click
     * listeners and InstallReceiver all read it.
     */
    AppInfoModel appInfo;

    /**
     * Intent extra read by parseStartType; any value other than 0 selects the manual-check path.
     */
    public static final String EXTRA_SERVICE_START_TYPE = "extra_service_start_type";
    public static final String ACTION_INSTALL = "broadcast_filters_action_install";
    /**
     * Request code given to startActivityForResult in openUnknownSourcesSettings, so the calling
     * activity can recognise the settings result.
     */
    public static final int REQUEST_CODE_UNKNOWN_APP_SOURCES = 858;


    /**
     * Keeps the value from the last start intent; a null intent leaves the previous value in
     * place.
     */
    private int startType = START_TYPE_DEFAULT;
    private static final int START_TYPE_DEFAULT = 0;

    /**
     * One id is shared by the progress, completion and cancel calls, so they all act on the same
     * notification.
     */
    public final static int NOTIFICATION_ID = 4096;
    NotificationManager notificationManager;

    NotificationCompat.Builder notificationBuilder;
    private PendingIntent pendingIntent;

    BroadcastReceiver installReceiver;

    public AppUpgradeService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * installReceiver is null unless registerInstallReceiver has run.
     */
    @Override
    public void onDestroy() {
        if (null != installReceiver) {
            unregisterReceiver(installReceiver);
        }
        super.onDestroy();
    }

    /**
     * Every start, including a repeated one, sends a fresh version request.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        parseStartType(intent);

        requestUpgradeInfo();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * DownloadProgressListener.onStart calls this before any progress or finish update. It creates
     * the manager and builder those updates use. On Android 8 and later it also creates a
     * low-importance channel named after this class, with lights and vibration turned off.
     */
    final void showDownloadNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(AppUpgradeService.class.getSimpleName(), "下载更新", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), AppUpgradeService.class.getSimpleName());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle("下载中");
        notificationBuilder.setContentText("0%");
        notificationBuilder.setOngoing(true);
        notificationBuilder.setProgress(100, 0, false);

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getApplication().getApplicationContext(), AppUpgradeService.class);
        pendingIntent = PendingIntent.getActivity(this, R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);
        // Cancelling first removes any notification left from an earlier download before the new
        // one is posted at 0%.
        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * 安装应用
     * <br/>
     * <pre>
     * 说明：
     *    安卓7.0及以上通过FileProvider获取文件Uri
     * </pre>
     */
    public static Boolean installApk(String filePath) {
        // A missing file returns false and nothing is started.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        //安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The installer is started from the application context rather than an activity, so it
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // Below Android 7 a file Uri is passed directly. From Android 7 on, the file goes through
        // a FileProvider content Uri, and the installer gets temporary read permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(App.getInstance(), "cn.jydaxiang.daxiang.file.provider", file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        App.getInstance().startActivity(intent);

        return true;
    }

    private void requestUpgradeInfo() {
        RequestModel request = new RequestModel();
        request.put("os", 2);
        request.put("version", getPackageInfo(getPackageName()).versionName);
        request.put("osver", Build.VERSION.RELEASE);

        Observable observable = ApiClient.getService().checkVersion(request.getPriParams())
                .compose(RxSchedulers.applySchedulers());

        if (startType != START_TYPE_DEFAULT) { // 手动检查更新
            // The cast assumes the top activity is a BaseActivity; any other activity type throws
            // ClassCastException. The activity is passed to the observer as its HttpView.
            BaseActivity activity = (BaseActivity) ActivityStack.getInstance().currentActivity();

            observable.subscribe(new UpgradeCheckCallback(this, activity));
        } else { // 启动检查更新
            observable.subscribe(new SilentUpgradeCallback(this));
        }
    }

    private void showUpgradeDialog() {
        if (null == appInfo) {
            return;
        }
        // The dialog is built on whatever activity is on top of ActivityStack when the reply
        // arrives. It cannot be cancelled by back or by touching outside it, so the user must
        // choose confirm or cancel.
        Dialog dialog = new AlertDialog.Builder(ActivityStack.getInstance().currentActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("新版本")
                .setCancelable(false)
                .setMessage(appInfo.getCNote())
                .setPositiveButton(R.string.confirm, new ConfirmClickListener(this))
                .setNegativeButton(R.string.cancel, new CancelClickListener(this))
                .create();

        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    final void downloadApk() {
        // The target path is the download directory joined with the model's local file name.
        // InstallReceiver rebuilds the same path, so the two must stay in sync.
        String destFileName = FileDownloader.getDownloadDir(getApplicationContext(), "") + appInfo.getLocalFileName();
        FileDownloader downloader = new FileDownloader(appInfo.getCUrl(), destFileName, new DownloadProgressListener(this));
        downloader.start();
    }

    private void parseStartType(Intent intent) {
        if (null != intent) {
            startType = intent.getIntExtra(EXTRA_SERVICE_START_TYPE, START_TYPE_DEFAULT);
        }
    }

    protected void showUpdateDialogIfNeeded() {
        // An empty download URL means there is no newer version, so no dialog is shown.
        if (null != appInfo && !TextUtils.isEmpty(appInfo.getCUrl())) {
            showUpgradeDialog();
        }
    }

    public void onDownloadFinished(String path) {
        // An empty path is ignored and leaves the progress notification showing. Otherwise the
        // finished state is posted and then cancelled, which removes the notification, and the
        // installer is started.
        if (!TextUtils.isEmpty(path)) {
            notificationBuilder.setContentTitle("下载完成");
            notificationBuilder.setContentText("100%");
            notificationBuilder.setProgress(0, 0, false);

            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            notificationManager.cancel(NOTIFICATION_ID);

            installApk(path);
            ToastUtils.showToast("下载完成");
        }
    }

    /**
     * After the first ACTION_INSTALL broadcast, InstallReceiver installs the downloaded file and
     * unregisters itself.
     */
    private void registerInstallReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INSTALL);
        installReceiver = new InstallReceiver(this);
        registerReceiver(installReceiver, filter);
    }


    /**
     * 比较版本号
     *
     * @param server 服务端版本号
     * @param local  客户端版本号
     * @return 服务端版本号是否更新
     */
    private static boolean isVersionNewer(String server, String local) {
        // Compares dot-separated parts as numbers from the left; the first unequal pair decides.
        // If all shared parts are equal, the string with more parts is newer. For example, 1.10.0
        // against 1.9.3 compares 10 with 9 and returns true. 1.2.1 against 1.2 returns true on
        // length, and 1.2 against 1.2.0 returns false. An empty or null input returns false.
        if (!TextUtils.isEmpty(server) && !TextUtils.isEmpty(local)) {
            String[] serverParts = server.split("\\.");
            String[] localParts = local.split("\\.");
            int min = Math.min(serverParts.length, localParts.length);
            for (int i = 0; i < min; i++) {
                int diff = FormatUtil.parseIntSafe(serverParts[i]) - FormatUtil.parseIntSafe(localParts[i]);
                if (diff > 0) {
                    return true;
                } else if (diff < 0) {
                    return false;
                }
            }
            return serverParts.length > localParts.length;
        } else {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean canInstallUnknownApps(Context context) {
        // Android 8 and later only; reports whether the user has allowed this app to install
        // packages.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings(Activity activity) {
        // Opens this package's "install unknown apps" settings screen, and the result returns to
        // the activity under REQUEST_CODE_UNKNOWN_APP_SOURCES.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP_SOURCES);
    }

    /**
     * Returns null instead of throwing when the package is not found.
     */
    public static PackageInfo getPackageInfo(String packageName) {
        PackageInfo packageInfo;
        PackageManager pm = App.getInstance().getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo;
    }
}
