/*
 * Receives the reply to the code request made by AuthPhoneVerifySendCodeListener. Success does
 * nothing, since the countdown already started before sending. A failure runs the base handling
 * and then shows the server message, with a shake, in the fragment's error tip.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

class AuthPhoneVerifyCodeCallback extends ApiObserver<VerifyCodeModel> {
  final AuthPhoneVerifySendCodeListener parent;

  AuthPhoneVerifyCodeCallback(AuthPhoneVerifySendCodeListener parent, HttpView view, boolean showLoading, boolean showToast) {
    super(view, showLoading, showToast);
    this.parent = parent;
  }

  @Override
  protected void onSuccess(VerifyCodeModel model) {
  }

  @Override
  protected void onFailure(ApiException e) {
    super.onFailure(e);
    ViewUtils.showTextWithShake(e.getMsg(), this.parent.fragment.txtErrorTip);
  }
}
