/*
 * Handles the reply to the typeless ownership check from the verify button. On success the
 * activity result becomes RESULT_OK and back handling leaves the page. On failure base handling
 * runs, then the server message is shaken into the fragment's error tip.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

/**
 * Handles the checkOwner result sent without a type by AuthPhoneVerifyClickListener.
 */
class AuthPhoneVerifyCallback extends ApiObserver<StatusModel> {
  /**
   * The sending listener; only its fragment is used.
   */
  final AuthPhoneVerifyClickListener parent;

  AuthPhoneVerifyCallback(AuthPhoneVerifyClickListener parent, HttpView view, boolean showLoading, boolean showToast) {
    super(view, showLoading, showToast);
    this.parent = parent;
  }

  @Override
  protected void onSuccess(StatusModel model) {
    // RESULT_OK is reported to the caller before leaving.
    this.parent.fragment.getActivity().setResult(Activity.RESULT_OK);
    this.parent.fragment.getActivity().onBackPressed();
  }

  @Override
  protected void onFailure(ApiException e) {
    // Base failure handling runs before the message is shown.
    super.onFailure(e);
    ViewUtils.showTextWithShake(e.getMsg(), this.parent.fragment.txtErrorTip);
  }
}
