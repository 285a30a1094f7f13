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
    final int firstIndex;
    final int secondIndex;

    NameChildResultCallback(NameChildActivity activity, HttpView hud,
                            int firstIndex, int secondIndex) {
        super(hud);
        this.activity = activity;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    protected void onSuccess(NameChildListModel data) {
        // The list screen reloads its own pages, so only the surname text and the two indexes are
        // passed on.
        NameChildListActivity.start(activity.currentActivity,
                activity.editFirstName.getText().toString(),
                firstIndex, secondIndex);
    }

}
