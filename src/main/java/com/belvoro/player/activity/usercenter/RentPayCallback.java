package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.UserRequests;
import com.belvoro.player.pay.PayResultCallBack;

/**
 * Pay result of the rent screen: success shows the result dialog and reloads the user, whose new
 * rent dates come back to the screen as event 9; failure and cancel are only told to the user.
 */
class RentPayCallback implements PayResultCallBack {
    final RentPayActivity activity;

    RentPayCallback(RentPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayPending() {
    }

    @Override
    public void onPaySuccess(PayType payType) {
        // The result dialog opens first; the user reload runs in the background and reports later.
        activity.showPayResult();
        UserRequests.fetchUserInfo(activity);
    }

    @Override
    public void onPayError(PayType payType, int error) {
        // The error code is not shown, only a generic message.
        activity.showToast("支付失败");
    }

    @Override
    public void onPayCancel(PayType payType) {
        activity.showToast("支付取消");
    }
}
