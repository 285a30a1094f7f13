/*
 * Requests a verification code when the send button is pressed. The request carries the phone
 * number from the fragment's data field and typeid 6, and AuthPhoneGuideCodeCallback takes the
 * reply.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class AuthPhoneGuideSendCodeListener implements SendValidateButton.SendCodeListener {
  final AuthPhoneCodeFragment fragment;

  AuthPhoneGuideSendCodeListener(AuthPhoneCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSendClick() {
    // The countdown starts before the request, so it keeps running even if the request fails.
    this.fragment.txtPostCode.startCountdown();
    RequestModel model = new RequestModel();
    model.put("phone", this.fragment.data);
    model.put("typeid", 6);
    ApiClient.getService().requestAuthCode(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new AuthPhoneGuideCodeCallback(this, this.fragment, false, false));
  }

  @Override
  public void onCountdownFinished() {
  }
}
