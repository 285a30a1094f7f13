/*
 * When the send button is pressed, starts the button's countdown first. It then sends the address
 * from the fragment's data field as tomail to the email endpoint, and SendEmailCallback reports
 * the result.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class EmailSendCodeListener implements SendValidateButton.SendCodeListener {
  final AuthPhoneCodeFragment fragment;

  EmailSendCodeListener(AuthPhoneCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSendClick() {
    this.fragment.txtPostCode.startCountdown();
    RequestModel model = new RequestModel();
    model.put("tomail", this.fragment.data);
    // Unlike the phone code senders, this request passes true for the toast flag.
    ApiClient.getService().sendEmail(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new SendEmailCallback(this, this.fragment, false, true));
  }

  @Override
  public void onCountdownFinished() {
  }
}
