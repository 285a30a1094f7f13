package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.ServerRule;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.ConfigStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Phone;

/** J23: the settings screen from the member centre: cache, switches, fingerprint, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Rule public ServerRule server = new ServerRule();

    private static ConfigStore prefs() {
        // The preferences file where the player switches are kept.
        return new ConfigStore().open("VideoPlayerSetting");
    }

    @Test
    public void settings() {
        Phone phone = MemberCentre.open(server).tap("ll_setting");
        TextView cacheSize = phone.view("linear_clean_cache").findViewById(R.id.txt_info);
        // The size is worked out off the main thread; wait for it to show, ending in a byte unit.
        MemberCentre.until(phone, () -> cacheSize.length() > 0);
        assertTrue(cacheSize.getText().toString().endsWith("B"));
        // Clearing empties the size text, and a toast confirms it.
        MemberCentre.until(phone.tap("linear_clean_cache"), () -> cacheSize.length() == 0);
        assertEquals("清除缓存成功", phone.toast());

        phone.tap("cbox_player_skip");
        // Reading with a default of true means only a stored false passes.
        assertFalse(prefs().getBoolean("player_setting_skip", true));
        // Turning the wifi cache off asks first; txt_confirm switches it off.
        phone.tap("linear_wifi_cache").tap("txt_confirm");
        assertFalse(((Checkable) phone.view("cbox_wifi_cache")).isChecked());
        assertFalse(prefs().getBoolean("player_setting_cache", true));
        // no fingerprint hardware here: the row stays hidden
        assertEquals(View.GONE, phone.view("linear_fingerprint").getVisibility());

        // Logout from settings also returns home and removes the local user.
        phone.tap("btn_login_out").tap("txt_confirm");
        assertTrue(phone.top() instanceof HomeActivity);
        assertNull(DatabaseManager.getLastLocalUser());
    }

    @Test
    public void cancellingTheWifiCacheConfirmKeepsItOn() {
        Phone phone = MemberCentre.open(server).tap("ll_setting").tap("linear_wifi_cache").tap("txt_cancel");

        assertTrue(((Checkable) phone.view("cbox_wifi_cache")).isChecked());
        // With a default of true, this holds only if cancel stored no false.
        assertTrue(prefs().getBoolean("player_setting_cache", true));
    }
}
