/*
 * Handles the ACTION_INSTALL broadcast. It rebuilds the downloaded package path from the service's
 * appInfo in the same way as downloadApk, then starts the installer. It always unregisters itself
 * afterwards, even when appInfo is null and nothing is installed, so it acts at most once.
 */
package com.belvoro.player.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvoro.player.utils.FileDownloader;

class InstallReceiver extends BroadcastReceiver {
    final AppUpgradeService service;

    InstallReceiver(AppUpgradeService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != service.appInfo) {
            String destFileName = FileDownloader.getDownloadDir(service.getApplicationContext(), "") + service.appInfo.getLocalFileName();
            AppUpgradeService.installApk(destFileName);
        }
        service.unregisterReceiver(service.installReceiver);
    }
}
