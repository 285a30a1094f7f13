package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

/**
 * Fills the rent record list and drives the load manager states. A first load (no rows shown yet)
 * uses the load manager's loading and retry views; a reload keeps the rows and uses the default
 * loading and error toast.
 */
class RentRecordSubscriber extends ApiObserver<List<RentRecordModel>> {
    final RentRecordActivity activity;
    final boolean hasData;

    RentRecordSubscriber(RentRecordActivity rentRecordActivity, HttpView httpView, boolean hasData, boolean showLoading, boolean showToast) {
        super(httpView, showLoading, showToast);
        this.activity = rentRecordActivity;
        this.hasData = hasData;
    }

    @Override
    protected void onStart() {
        // hasData is fixed when the subscriber is created, so a reload started with rows keeps
        // them even if the list was emptied meanwhile.
        if (!this.hasData) {
            // the page shows its own loading state instead of the default progress
            showLoading = false;
            this.activity.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(List<RentRecordModel> records) {
        // Set before the state switch, so an empty answer also clears older rows.
        this.activity.recordAdapter.setItems(records);
        if (ListUtils.isEmpty(records)) {
            this.activity.loadManager.showEmpty();
        } else {
            this.activity.loadManager.showContent();
        }
    }

    @Override
    public void onFailure(ApiException apiException) {
        // The parent reports the error as configured. Rows already shown stay in place instead of
        // the retry view.
        super.onFailure(apiException);
        if (!this.hasData) {
            this.activity.loadManager.showRetry();
        }
    }
}
