/*
 * Receives the loaded master item for MasterLinkActivity, stores it on the activity and then binds
 * it into the views.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.MasterItemModel;

class MasterItemSuccessCallback extends ApiObserver<MasterItemModel> {
    final MasterLinkActivity activity;
    MasterItemSuccessCallback(MasterLinkActivity activity, HttpView view) {
        super(view);
        this.activity = activity;
    }
    @Override
    protected void onSuccess(MasterItemModel data) {
        // Stored before binding so that later callbacks, such as the follow-status one that writes
        // to activity.master, act on this same object.
        activity.master = data;
        activity.bindMaster(data);
    }
}
