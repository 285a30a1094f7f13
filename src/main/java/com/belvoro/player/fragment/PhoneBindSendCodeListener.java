/*
 * Requests a verification code for the phone being bound and starts the send button's countdown.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

/**
 * Sends a code of the first step's type to the new phone held in fragment.data.
 */
class PhoneBindSendCodeListener implements SendValidateButton.SendCodeListener {
    final AuthPhoneCodeFragment fragment;

    @Override
    public void onCountdownFinished() {
    }

    PhoneBindSendCodeListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onSendClick() {
        // The countdown starts before the request, so it keeps running even when the request
        // fails; the observer then shows the error text.
        this.fragment.txtPostCode.startCountdown();
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", this.fragment.data);
        requestModel.put("typeid", 5);
        // Both observer flags are false, so the helper shows no loading state and no toast.
        ApiClient.getService().requestAuthCode(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new PhoneBindSendCodeObserver(this, this.fragment, false, false));
    }
}
