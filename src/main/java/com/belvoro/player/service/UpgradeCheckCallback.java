/*
 * Handles a user-started version check bound to the given HttpView. It stores the reply and shows
 * a "latest version" toast when the reply is null or has no download URL; otherwise it shows the
 * upgrade dialog. It stops the service in every case.
 */
package com.belvoro.player.service;

import android.text.TextUtils;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.utils.ToastUtils;

class UpgradeCheckCallback extends ApiObserver<AppInfoModel> {
    final AppUpgradeService service;

    UpgradeCheckCallback(AppUpgradeService service, HttpView httpView) {
        // The view is handed to ApiObserver, whereas SilentUpgradeCallback uses the no-argument
        // constructor.
        super(httpView);
        this.service = service;
    }

    @Override
    protected void onSuccess(AppInfoModel data) {

        service.appInfo = data;

        if (service.appInfo == null || TextUtils.isEmpty(service.appInfo.getCUrl())) { // 无新版本
            ToastUtils.showToast("已是最新版本");
        }
        service.showUpdateDialogIfNeeded();
        service.stopSelf();
    }

    @Override
    protected void onFailure(ApiException e) {
        super.onFailure(e);
        service.stopSelf();
    }

}
