/*
 * Observer for one page of the name list. It sets the activity's isLoading flag when the request
 * starts and clears it on success or failure. On success it records the current page and total
 * pages from the response, then replaces or extends the adapter's items.
 */
package com.belvoro.player.activity.measuretool;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.NameChildListModel;

class NameChildListCallback extends ApiObserver<NameChildListModel> {

    final NameChildListActivity activity;
    final int page;

    NameChildListCallback(NameChildListActivity activity, HttpView hud, int page) {
        super(hud);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set after the base start handling. The scroll listener reads this flag to avoid asking
        // for overlapping pages.
        activity.isLoading = true;
    }

    @Override
    protected void onSuccess(NameChildListModel data) {
        activity.isLoading = false;
        activity.pageInfo.setCur(data.getPageNum());
        activity.pageInfo.setTotalPage(data.getPageTotal());
        // The requested page decides this, not the returned page number. For example, page 1
        // replaces the shown names, while page 3 appends to them.
        if (this.page <= 1) {
            activity.adapter.setItems(data.getNameList());
        } else {
            activity.adapter.addItems(data.getNameList());
        }

    }

    @Override
    protected void onFailure(ApiException e) {
        super.onFailure(e);
        // Cleared on failure as well, so a later scroll can retry the load.
        activity.isLoading = false;
    }
}
