/*
 * On success, opens the pre-order's URL through PayWayView.openPayUrl, with the given HttpView
 * passed to ApiObserver for its own handling.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.PreOrderModel;

class PayWayUrlCallback extends ApiObserver<PreOrderModel> {
    final PayWayView payWayView;

    PayWayUrlCallback(PayWayView payWayView, HttpView httpView) {
        super(httpView);
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel data) {
        payWayView.openPayUrl(data.getUrl());
    }

}
