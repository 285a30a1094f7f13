/*
 * After checkCodeInput() passes and the keyboard is hidden, sends only the typed code, with type
 * 0, to the user-id check. Unlike the ownership requests, no phone or token goes with it.
 * PhoneBindNextCallback takes the reply with the loading flag on.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;

class PhoneBindNextClickListener implements View.OnClickListener {
  final AuthPhoneCodeFragment fragment;

  PhoneBindNextClickListener(AuthPhoneCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (this.fragment.checkCodeInput()) {
      ViewUtils.hideKeyboard(this.fragment.getActivity());
      RequestModel model = new RequestModel();
      model.put("code", this.fragment.editCode.getCode());
      model.put("type", 0);
      ApiClient.getService().checkUserId(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new PhoneBindNextCallback(this, this.fragment, true, false));
    }

  }
}
