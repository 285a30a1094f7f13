/*
 * Handles the start-up version check, which has no attached view. It stores the reply in appInfo
 * and shows the dialog only when the reply has a download URL. Success and failure both stop the
 * service.
 */
package com.belvoro.player.service;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.model.AppInfoModel;

class SilentUpgradeCallback extends ApiObserver<AppInfoModel> {
    final AppUpgradeService service;

    SilentUpgradeCallback(AppUpgradeService service) {
        super();
        this.service = service;
    }

    @Override
    protected void onSuccess(AppInfoModel data) {
        service.appInfo = data;
        service.showUpdateDialogIfNeeded();
        service.stopSelf();
    }

    @Override
    protected void onFailure(ApiException e) {
        super.onFailure(e);
        service.stopSelf();
    }
}
