/*
 * Applies a like change only once the server confirms it: the requested like value is stored on
 * the activity's article and the praise icon is redrawn to match.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

class LikeCallback extends ApiObserver<StatusModel>{
    final NewsDetailActivity activity;
    final int liked;
    LikeCallback(NewsDetailActivity newsDetailActivity, HttpView httpView, int like){
        super(httpView);
        activity = newsDetailActivity;
        liked = like;
    }
    @Override
    protected void onSuccess(StatusModel data) {
        activity.article.setLike(liked);
        activity.updatePraiseIcon(liked);
    }
}
