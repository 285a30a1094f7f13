package com.belvoro.player.activity.measuretool;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.NameChildListModel;

/**
 * Opens the name list after the request succeeds; the response body itself is not used here.
 */
class NameChildResultCallback
        extends ApiObserver<NameChildListModel> {

    final NameChildActivity activity;
    final int length;
    final int sex;

    NameChildResultCallback(NameChildActivity activity, HttpView hud,
                            int length, int sex) {
        super(hud);
        this.activity = activity;
        this.length = length;
        this.sex = sex;
    }

    @Override
    protected void onSuccess(NameChildListModel data) {
        // The list screen reloads its own pages, so only the surname text, length and sex are
        // passed on.
        NameChildListActivity.start(activity.currentActivity,
                activity.editFirstName.getText().toString(),
                length, sex);
    }

}
