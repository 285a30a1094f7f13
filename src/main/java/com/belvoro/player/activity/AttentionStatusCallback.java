/*
 * Handles a successful follow or unfollow request for the master shown in MasterLinkActivity. It
 * records the requested status on the loaded master, refreshes the follow button and broadcasts a
 * reload event.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.EventConfig;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class AttentionStatusCallback extends ApiObserver<StatusModel> {
    final MasterLinkActivity activity;
    final int attentionStatus;
    AttentionStatusCallback(MasterLinkActivity activity, HttpView view, int attentionStatus) {
        super(view);
        this.activity = activity;
        this.attentionStatus = attentionStatus;
    }
    @Override
    protected void onSuccess(StatusModel data) {
        // The status comes from the constructor, not from the response, so the UI shows what was
        // requested. activity.master must already be loaded, for example by
        // MasterItemSuccessCallback.
        activity.master.setIsFocusedOn(attentionStatus);
        activity.updateAttentionButton(attentionStatus);
        // My follows reloads on event 14
        EventBus.getDefault().post(EventConfig.create(14));
    }
}
