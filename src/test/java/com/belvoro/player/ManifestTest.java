package com.belvoro.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest: the application class, the launcher, the components the code starts and the
 * FileProvider of the APK install. Classes are named by string so that this test compiles while
 * some of them are still missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    private static final String PKG = "com.belvoro.player";
    /** The authority that AppUpgradeService passes to FileProvider.getUriForFile. */
    private static final String FILE_PROVIDER = "cn.jydaxiang.daxiang.file.provider";

    private static PackageInfo packageInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                        | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
    }

    private static ActivityInfo activity(String name) throws Exception {
        for (ActivityInfo info : packageInfo().activities) {
            if (info.name.equals(name)) return info;
        }
        throw new AssertionError("not in the manifest: " + name);
    }

    @Test
    public void theApplicationIsConfigApp() {
        assertEquals(PKG + ".config.App", RuntimeEnvironment.getApplication().getClass().getName());
    }

    @Test
    public void theLauncherStartsInitActivityWithTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no MAIN/LAUNCHER activity", launcher);
        assertEquals(PKG + ".activity.InitActivity", launcher.activityInfo.name);

        main.setClassName(PKG, launcher.activityInfo.name);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        assertSame(app, activity.getApplication());
        assertNotNull(activity.findViewById(android.R.id.content));
    }

    @Test
    public void everyDeclaredComponentIsAClassOfItsKind() throws Exception {
        PackageInfo info = packageInfo();
        List<String> missing = new ArrayList<>();
        for (ActivityInfo a : info.activities) {
            // an activity-alias names its target
            check(a.targetActivity != null ? a.targetActivity : a.name, Activity.class, missing);
        }
        for (ServiceInfo s : info.services) check(s.name, android.app.Service.class, missing);
        for (ActivityInfo r : info.receivers) check(r.name, android.content.BroadcastReceiver.class, missing);
        for (ProviderInfo p : info.providers) check(p.name, android.content.ContentProvider.class, missing);
        assertTrue("not a class of its kind: " + missing, missing.isEmpty());
    }

    private static void check(String name, Class<?> kind, List<String> missing) {
        try {
            if (!kind.isAssignableFrom(Class.forName(name, false, ManifestTest.class.getClassLoader()))) {
                missing.add(name);
            }
        } catch (ClassNotFoundException e) {
            missing.add(name);
        }
    }

    @Test
    public void theScreensThatTheCodeStartsAreDeclared() throws Exception {
        String[] names = {
                "activity.InitActivity", "activity.WelcomeActivity", "activity.HomeActivity",
                "activity.LoginActivity", "activity.FindPwdActivity", "activity.BlankUserInfoActivity",
                "activity.ChatActivity", "activity.ErrorServerActivity", "activity.MasterLinkActivity",
                "activity.NewsDetailActivity", "activity.PhotosBrowseActivity", "activity.WebViewActivity",
                "activity.TaoBaoDetailWebActivity",
                "activity.measuretool.NameChildActivity", "activity.measuretool.NameChildInfoActivity",
                "activity.measuretool.NameChildListActivity", "activity.measuretool.CharacterActivity",
                "activity.measuretool.CharacterResultActivity", "activity.measuretool.FortuneActivity",
                "activity.usercenter.MineAttentionActivity", "activity.usercenter.MineCollectActivity",
                "activity.usercenter.NickEditActivity", "activity.usercenter.RentPayActivity",
                "activity.usercenter.RentRecordActivity", "activity.usercenter.SettingActivity",
                "activity.usercenter.UserInfoActivity", "activity.usercenter.FeedbackActivity",
                "activity.usercenter.AboutUsActivity", "pay.weixin.WXPayCallbackActivity",
        };
        for (String name : names) activity(PKG + "." + name);
        activity("com.belvoro.mvmplayer.wxapi.WXEntryActivity");
        activity("com.bilibili.boxing_impl.ui.BoxingActivity");

        // WeChat calls <package>.wxapi.WXPayEntryActivity for the pay result
        ActivityInfo payEntry = activity("com.belvoro.mvmplayer.wxapi.WXPayEntryActivity");
        assertEquals(PKG + ".pay.weixin.WXPayCallbackActivity", payEntry.targetActivity);
        assertTrue(payEntry.exported);
        assertTrue(activity("com.belvoro.mvmplayer.wxapi.WXEntryActivity").exported);
    }

    @Test
    public void launchModesThatOnNewIntentNeeds() throws Exception {
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity(PKG + ".activity.HomeActivity").launchMode);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity(PKG + ".activity.ChatActivity").launchMode);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, activity(PKG + ".pay.weixin.WXPayCallbackActivity").launchMode);
    }

    @Test
    public void servicesAndTheJobPermission() throws Exception {
        boolean upgrade = false, errorLog = false;
        for (ServiceInfo s : packageInfo().services) {
            if (s.name.equals(PKG + ".service.AppUpgradeService")) upgrade = true;
            if (s.name.equals(PKG + ".service.ErrorLogService")) {
                errorLog = true;
                assertEquals("android.permission.BIND_JOB_SERVICE", s.permission);
            }
        }
        assertTrue(upgrade);
        assertTrue(errorLog);
    }

    @Test
    public void theFileProviderSharesTheDownloadedApk() {
        Application app = RuntimeEnvironment.getApplication();
        for (File dir : new File[]{app.getExternalFilesDir(null), app.getFilesDir(), app.getCacheDir()}) {
            Uri uri = FileProvider.getUriForFile(app, FILE_PROVIDER, new File(dir, "player_1.0.apk"));
            assertEquals("content", uri.getScheme());
            assertEquals(FILE_PROVIDER, uri.getAuthority());
        }
    }
}
