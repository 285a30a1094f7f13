/*
 * Applies a follow-state change only once the server confirms it: the requested focus value is
 * stored on the activity's article and the attention button is redrawn to match.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

class FocusCallback extends ApiObserver<StatusModel>{
    final NewsDetailActivity activity;
    final int focused;
    FocusCallback(NewsDetailActivity newsDetailActivity, HttpView httpView, int focus){
        super(httpView);
        activity = newsDetailActivity;
        focused = focus;
    }
    @Override
    protected void onSuccess(StatusModel data) {
        activity.article.setFocus(focused);
        activity.updateAttentionButton(focused);
    }
}
