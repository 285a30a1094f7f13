/*
 * HTTP observer for today's fortune request. It hands the HttpView to ApiObserver and, on success,
 * passes the returned TodayFortuneModel to FortuneActivity.showFortune for display.
 */
package com.belvoro.player.activity.measuretool;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.TodayFortuneModel;

class FortuneCallback extends ApiObserver<TodayFortuneModel> {

    final FortuneActivity activity;

    FortuneCallback(FortuneActivity activity, HttpView hud) {
        super(hud);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(TodayFortuneModel data) {
        activity.showFortune(data);
    }

}
