/*
 * Handles the server's reply to a collect or uncollect request from NewsDetailActivity. The
 * requested state is written to the article and the collect icon only after the server confirms
 * it. A toast then confirms the change, and EventConfig.create(6) is posted on the default
 * EventBus for other subscribers.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.EventConfig;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class CollectCallback extends ApiObserver<StatusModel>{
    final NewsDetailActivity activity;
    final int collectState;
    CollectCallback(NewsDetailActivity newsDetailActivity, HttpView httpView, int status){
        super(httpView);
        activity = newsDetailActivity;
        collectState = status;
    }
    @Override
    protected void onSuccess(StatusModel data) {
        activity.article.setCollect(collectState);
        activity.updateCollectIcon(collectState);
        // 1 means collected; any other value, e.g. 0, shows the cancel message.
        if (collectState == 1) {
            activity.showToast("已收藏");
        } else {
            activity.showToast("取消收藏");
        }
        EventBus.getDefault().post(EventConfig.create(6));
    }
}
