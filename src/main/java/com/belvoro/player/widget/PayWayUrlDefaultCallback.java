/*
 * Opens the URL from a successful pre-order result via PayWayView.openPayUrl, using ApiObserver's
 * no-argument constructor.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.model.PreOrderModel;

class PayWayUrlDefaultCallback extends ApiObserver<PreOrderModel> {
    final PayWayView payWayView;

    PayWayUrlDefaultCallback(PayWayView payWayView) {
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel data) {
        payWayView.openPayUrl(data.getUrl());
    }
}
