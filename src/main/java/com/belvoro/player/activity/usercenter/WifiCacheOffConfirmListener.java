/*
 * Dialog click action that stores false under the player_setting_cache preference and then
 * unchecks cboxWifiCache so the checkbox matches.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class WifiCacheOffConfirmListener implements DialogInterface.OnClickListener {
    
    final SettingActivity activity;

WifiCacheOffConfirmListener(SettingActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(DialogInterface dialog, int which) {
        activity.prefs.put("player_setting_cache", false);
        activity.cboxWifiCache.setChecked(false);
        }
}
