/*
 * API observer for a StatusModel call made from HomeActivity; onSuccess takes no action on the
 * result, and other outcomes go to ApiObserver's own handling.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.model.StatusModel;

class StatusCallback extends ApiObserver<StatusModel> {
    final HomeActivity activity;

    StatusCallback(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    protected void onSuccess(StatusModel statusModel) {
    }
}
