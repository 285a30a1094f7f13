/*
 * Finishes the ownership check sent by the submit button. Success sets the activity result to
 * RESULT_OK and leaves through back handling. Failure runs the base handling and then shakes the
 * server message into the error tip.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

/**
 * Handles the checkOwner result sent with type 1 by AuthPhoneSubmitClickListener.
 */
class AuthPhoneSubmitCallback extends ApiObserver<StatusModel> {
  /**
   * The listener that sent the request; only its fragment is read.
   */
  final AuthPhoneSubmitClickListener parent;

  AuthPhoneSubmitCallback(AuthPhoneSubmitClickListener parent, HttpView view, boolean showLoading, boolean showToast) {
    super(view, showLoading, showToast);
    this.parent = parent;
  }

  @Override
  protected void onSuccess(StatusModel model) {
    // The caller sees success once back is pressed.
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
