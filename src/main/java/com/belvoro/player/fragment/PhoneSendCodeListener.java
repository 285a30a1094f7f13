/*
 * Starts the send button's countdown and requests a verification code for the phone in
 * fragment.data, with the reply going to PhoneSendCodeObserver.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class PhoneSendCodeListener implements SendValidateButton.SendCodeListener {
    final AuthPhoneCodeFragment fragment;

    @Override
    public void onCountdownFinished() {
    }

    PhoneSendCodeListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onSendClick() {
        // Starting the countdown first means it runs even if the request fails.
        this.fragment.txtPostCode.startCountdown();
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", this.fragment.data);
        // Type 5 is the code type sent for this flow; the bind send listener uses the same value.
        requestModel.put("typeid", 5);
        // Flags false and false: no loading state or toast from the helper, so errors show only in
        // the error text.
        ApiClient.getService().requestAuthCode(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new PhoneSendCodeObserver(this, this.fragment, false, false));
    }
}
