package com.belvoro.player.activity;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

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
        activity.master.setIsFocusedOn(attentionStatus);
        activity.updateAttentionButton(attentionStatus);
    }
}
