/*
 * On success, passes the pre-order result to PayWayView.onPreOrderCreated. The given HttpView is
 * handed to ApiObserver, and other outcomes are left to ApiObserver.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.PreOrderModel;

class PayWayPreOrderCallback extends ApiObserver<PreOrderModel> {
    final PayWayView payWayView;

    PayWayPreOrderCallback(PayWayView payWayView, HttpView httpView) {
        super(httpView);
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel data) {
        payWayView.onPreOrderCreated(data);
    }

}
