/*
 * Static helpers that build a RequestModel, send it through the shared ApiService on the
 * schedulers from RxSchedulers, and subscribe an observer that stores the result locally.
 */
package com.belvoro.player.http;

import androidx.annotation.Nullable;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

public class UserRequests {

    /**
     * Sends a fixed version and device value; the result is saved by UserConfigObserver, and
     * neither loading nor a failure toast is shown.
     */
    public static void fetchUserConfig(@Nullable HttpView httpView) {
        RequestModel request = new RequestModel();
        request.put("version", "1.0.0");
        request.put("device", 2);
        ApiClient.getService()
                .getConfigure(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserConfigObserver(httpView, false, false));
    }

    public static void fetchUserInfo(@Nullable HttpView httpView) {

        // Skips the request entirely when the local user record is incomplete, so
        // LoginUserObserver never runs and no event is posted.
        if (DatabaseManager.isLocalUserIncomplete()) {
            return;
        }

        RequestModel request = new RequestModel();
        ApiClient.getService()
                .getUserInfo(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoginUserObserver(httpView, false, false));
    }
}
