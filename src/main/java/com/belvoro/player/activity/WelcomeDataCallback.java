/*
 * Receives a list of strings for the welcome screen's banner and passes it to setupBanner; a
 * failure calls setupBanner with null, so the activity must handle a missing list.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;

import java.util.List;

class WelcomeDataCallback extends ApiObserver<List<String>> {
    final WelcomeActivity activity;

    WelcomeDataCallback(WelcomeActivity welcomeActivity, HttpView httpView) {
        super(httpView);
        activity = welcomeActivity;
    }

    protected void onStart() {
        super.onStart();
        // The flags are set after super.onStart, so these false values replace whatever the base
        // class set for showLoading and showToast.
        showLoading = false;
        showToast = false;
    }

    protected void onSuccess(List<String> list) {
        activity.setupBanner(list);
    }

    protected void onFailure(ApiException apiException) {
        activity.setupBanner(null);
    }
}
