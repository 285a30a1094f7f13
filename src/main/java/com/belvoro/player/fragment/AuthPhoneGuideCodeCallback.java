/*
 * Receives the reply to a code request sent by AuthPhoneGuideSendCodeListener. Success does
 * nothing here, because the send button's countdown was started before the request. On failure the
 * base handling runs first, then the server message is shaken into the fragment's error tip.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.ViewUtils;

class AuthPhoneGuideCodeCallback extends ApiObserver<VerifyCodeModel> {
  final AuthPhoneGuideSendCodeListener parent;

  AuthPhoneGuideCodeCallback(AuthPhoneGuideSendCodeListener parent, HttpView view, boolean showLoading, boolean showToast) {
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
