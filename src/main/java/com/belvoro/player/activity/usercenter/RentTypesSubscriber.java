package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.RentTypesModel;

/**
 * Hands the loaded rent types to RentPayActivity.
 */
class RentTypesSubscriber extends ApiObserver<RentTypesModel> {
    final RentPayActivity activity;

    RentTypesSubscriber(RentPayActivity rentPayActivity, HttpView httpView) {
        super(httpView);
        this.activity = rentPayActivity;
    }

    @Override
    protected void onSuccess(RentTypesModel rentTypesModel) {
        // Stored before the callback so the activity can read it later, such as on the pay click.
        this.activity.rentTypes = rentTypesModel;
        RentPayActivity.onRentTypesLoaded(this.activity, rentTypesModel);
    }
}
