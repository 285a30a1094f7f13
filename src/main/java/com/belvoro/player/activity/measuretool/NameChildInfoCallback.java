/*
 * HTTP observer for a single name's detail request. It hands the HttpView to ApiObserver and, on
 * success, gives the NameChildInfoModel to NameChildInfoActivity.showNameInfo.
 */
package com.belvoro.player.activity.measuretool;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.NameChildInfoModel;

class NameChildInfoCallback extends ApiObserver<NameChildInfoModel> {

    final NameChildInfoActivity activity;

    NameChildInfoCallback(NameChildInfoActivity activity, HttpView hud) {
        super(hud);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(NameChildInfoModel data) {
        activity.showNameInfo(data);
    }

}
