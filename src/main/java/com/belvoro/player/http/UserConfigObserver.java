/*
 * A request observer for the user configuration. On success, it writes the agreement, privacy,
 * hotline, service email and invite values from the payload into the "appConfigStore" store under
 * fixed keys, which readers must use verbatim.
 */
package com.belvoro.player.http;

import com.belvoro.player.config.App;
import com.belvoro.player.model.UserConfig;
import com.belvoro.player.utils.ConfigStore;

final class UserConfigObserver extends ApiObserver<UserConfig> {

    UserConfigObserver(HttpView httpView, boolean showLoading, boolean showToast) {
        super(httpView, showLoading, showToast);
    }

    @Override
    protected void onSuccess(UserConfig data) {

        ConfigStore configStore = new ConfigStore(App.getInstance()).open("appConfigStore");
        configStore.put("user_agreement", data.getUserAgreement());
        configStore.put("privacy_protection", data.getPrivacyProtection());
        configStore.put("hotline", data.getHotline());
        configStore.put("customer_service_email", data.getCustomerServiceEmail());
        configStore.put("invite_register", data.getInviteRegister());
    }
}
