/*
 * On click, checks the typed code. If checkCodeInput() passes, it hides the keyboard and sends the
 * phone number, the code, and the fragment's extra value as token to the ownership check. The
 * loading flag is set and the toast flag is cleared.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;

/**
 * Like the submit listener but sends no "type" field; the result goes to AuthPhoneVerifyCallback.
 */
class AuthPhoneVerifyClickListener implements View.OnClickListener {
  final AuthPhoneCodeFragment fragment;

  AuthPhoneVerifyClickListener(AuthPhoneCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // If the input check fails, no request is sent.
    if (this.fragment.checkCodeInput()) {
      ViewUtils.hideKeyboard(this.fragment.getActivity());
      RequestModel model = new RequestModel();
      model.put("phone", this.fragment.data);
      model.put("code", this.fragment.editCode.getCode());
      model.put("token", this.fragment.extra);
      ApiClient.getService().checkOwner(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new AuthPhoneVerifyCallback(this, this.fragment, true, false));
    }

  }
}
