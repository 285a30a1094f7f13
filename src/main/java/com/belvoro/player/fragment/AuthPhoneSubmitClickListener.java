/*
 * On a click that passes checkCodeInput(), hides the keyboard and sends an ownership check. The
 * request carries the phone number, the typed code, the fragment's extra value as token, and type
 * 1. AuthPhoneSubmitCallback handles the reply, with the loading flag on.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;

class AuthPhoneSubmitClickListener implements View.OnClickListener {
  final AuthPhoneCodeFragment fragment;

  AuthPhoneSubmitClickListener(AuthPhoneCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // If the input check fails, nothing is sent.
    if (this.fragment.checkCodeInput()) {
      ViewUtils.hideKeyboard(this.fragment.getActivity());
      RequestModel model = new RequestModel();
      model.put("phone", this.fragment.data);
      model.put("code", this.fragment.editCode.getCode());
      model.put("token", this.fragment.extra);
      model.put("type", 1);
      ApiClient.getService().checkOwner(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new AuthPhoneSubmitCallback(this, this.fragment, true, false));
    }

  }
}
