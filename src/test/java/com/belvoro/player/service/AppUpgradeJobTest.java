package com.belvoro.player.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.usercenter.AboutUsActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.device.Phone;

/** J26: Home's upgrade check offers a newer version; confirming downloads the apk and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeJobTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * FileProvider keeps the roots of the first app that shared a file in a static cache, which
     * outlives one test's app: start and leave it empty, as a new process has it.
     */
    @Before
    @After
    public void emptyFileProviderCache() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A forced release: confirming closes the app's screens, and the download still reaches the installer. */
    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        server.server.store().addRelease("1.0.1", "修复已知问题", true, "player-1.0.1.apk");
        Phone phone = new Phone().open(new Intent(app, HomeActivity.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(phone.settle(0.2).top());
        Intent install = null;
        for (int i = 0; i < 25 && install == null; i++) {
            phone.settle(0.2);
            for (Intent sent : phone.outside) {
                install = Intent.ACTION_VIEW.equals(sent.getAction()) ? sent : install;
            }
        }
        assertNotNull("nothing handed to the installer", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.jydaxiang.daxiang.file.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/player_1.0.1.apk"));
        try (InputStream apk = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/player-1.0.1.apk")), apk.readAllBytes());
        }
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(AppUpgradeService.class.getSimpleName()));
        assertEquals("下载完成", phone.toast());
    }

    /** The installed version is the server's newest: the check sends it, so Home offers nothing. */
    @Test
    public void installedVersionIsSentSoItIsNotOfferedAgain() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.1";
        server.server.store().addRelease("1.0.1", "修复已知问题", true, "player-1.0.1.apk");
        new Phone().open(new Intent(app, HomeActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    /** The server answers no newer version: Home shows nothing; the manual check in About us says so. */
    @Test
    public void noNewerVersion() {
        Phone phone = new Phone().open(new Intent(app, HomeActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());

        phone.open(new Intent(app, AboutUsActivity.class)).tap("ll_check_update").settle(1);
        assertEquals("已是最新版本", phone.toast());
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }
}
