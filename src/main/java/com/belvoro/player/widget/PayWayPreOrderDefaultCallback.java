/*
 * Hands a successfully created pre-order to PayWayView.onPreOrderCreated, with ApiObserver built
 * by its no-argument constructor.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.model.PreOrderModel;

class PayWayPreOrderDefaultCallback extends ApiObserver<PreOrderModel> {
    final PayWayView payWayView;

    PayWayPreOrderDefaultCallback(PayWayView payWayView) {
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel data) {
        payWayView.onPreOrderCreated(data);
    }
}
