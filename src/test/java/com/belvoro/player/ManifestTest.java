package com.belvoro.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest: the application class, the launcher, and that every component it declares is a
 * class of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    /**
     * Must equal the application's package name, or none of the lookups below resolve.
     */
    private static final String PKG = "com.belvoro.player";

    private static PackageInfo packageInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without these flags the component arrays are not filled in.
        return app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                        | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
    }

    @Test
    public void theLauncherStartsInitActivityWithTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the match to this app's launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull("no MAIN/LAUNCHER activity", launcher);
        assertEquals(PKG + ".activity.InitActivity", launcher.activityInfo.name);

        // Names the resolved activity in the intent, as a real launch would.
        main.setClassName(PKG, launcher.activityInfo.name);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so layout and theme faults
        // surface here.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        assertSame(app, activity.getApplication());
        // Confirms that the manifest's application class is the one running.
        assertEquals(PKG + ".config.App", app.getClass().getName());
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

    /** WeChat hands its results to <package>.wxapi.WXEntryActivity / WXPayEntryActivity of the app's package. */
    @Test
    public void weChatFindsItsEntriesInTheAppsPackage() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Each alias lives under the app's package while its target is elsewhere. The test pins
        // both target names.
        assertEquals("com.belvoro.mvmplayer.wxapi.WXEntryActivity", pm.getActivityInfo(
                new android.content.ComponentName(PKG, PKG + ".wxapi.WXEntryActivity"), 0).targetActivity);
        assertEquals(PKG + ".pay.weixin.WXPayCallbackActivity", pm.getActivityInfo(
                new android.content.ComponentName(PKG, PKG + ".wxapi.WXPayEntryActivity"), 0).targetActivity);
    }

    private static void check(String name, Class<?> kind, List<String> missing) {
        try {
            // initialize false loads the class without running its static initialisers.
            if (!kind.isAssignableFrom(Class.forName(name, false, ManifestTest.class.getClassLoader()))) {
                missing.add(name);
            }
        } catch (ClassNotFoundException e) {
            missing.add(name);
        }
    }
}
