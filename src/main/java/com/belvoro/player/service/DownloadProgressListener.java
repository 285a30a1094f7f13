/*
 * Passes FileDownloader events to AppUpgradeService's notification. onStart creates the
 * notification and onProgress updates it. Success hands the file path to onDownloadFinished, and
 * failure cancels the notification and shows a toast.
 */
package com.belvoro.player.service;

import com.belvoro.player.utils.FileDownloader;
import com.belvoro.player.utils.ToastUtils;

import java.io.File;

class DownloadProgressListener implements FileDownloader.Callback {
    final AppUpgradeService service;
    private int lastPercent;

    DownloadProgressListener(AppUpgradeService service) {
        this.service = service;
        lastPercent = 0;
    }

    @Override
    public void onStart() {
        service.showDownloadNotification();
    }

    @Override
    public void onProgress(long total, long finished) {

        // Whole percent of bytes done; for example, 5,300,000 of 10,000,000 gives 53. Only a value
        // above the last posted one is posted, so the notification changes at most once per
        // percentage point.
        int percent = (int) (finished * 100 / total);

        if (percent > lastPercent) {
            lastPercent = percent;

            service.notificationBuilder.setProgress(100, percent, false);

            service.notificationBuilder.setContentText(percent + "%");

            service.notificationManager.notify(AppUpgradeService.NOTIFICATION_ID, service.notificationBuilder.build());
        }

    }

    @Override
    public void onSuccess(File file) {
        service.onDownloadFinished(file.getAbsolutePath());
    }

    @Override
    public void onFailure(String errorMsg) {
        service.notificationManager.cancel(AppUpgradeService.NOTIFICATION_ID);
        ToastUtils.showToast("下载失败");
    }
}
