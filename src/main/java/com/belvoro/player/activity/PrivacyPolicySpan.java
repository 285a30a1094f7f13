/*
 * Clickable span for the privacy link in the login screen's agreement text. On each click it reads
 * "privacy_protection" from the "appConfigStore" config, falls back to a fixed page when that
 * value is empty or null, and opens it in WebViewActivity over the login activity.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvoro.player.utils.ConfigStore;

class PrivacyPolicySpan extends ClickableSpan {
    final LoginActivity loginActivity;

    PrivacyPolicySpan(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(@NonNull View widget) {

        String url = new ConfigStore().open("appConfigStore").getString("privacy_protection");
        if (TextUtils.isEmpty(url)) {
            url = "http://h5.player.example/h5/agreement.html";
        }

        WebViewActivity.start(loginActivity.currentActivity, url);
    }
}
