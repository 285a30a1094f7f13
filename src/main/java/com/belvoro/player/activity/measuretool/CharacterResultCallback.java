/*
 * HTTP observer for the character request. ApiObserver receives the HttpView passed in, and a
 * successful response opens CharacterResultActivity with the returned model.
 */
package com.belvoro.player.activity.measuretool;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.CharacterResultModel;

class CharacterResultCallback extends ApiObserver<CharacterResultModel> {

    final CharacterActivity activity;

    CharacterResultCallback(CharacterActivity activity, HttpView hud) {
        super(hud);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CharacterResultModel data) {
        // Started from activity.currentActivity, so the result screen receives the whole response
        // model.
        CharacterResultActivity.start(activity.currentActivity, data);
    }

}
