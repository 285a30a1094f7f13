/*
 * Shows the send-email success text in the fragment's error tip, making the tip visible first in
 * case it was hidden. Failures go to the base observer alone, since onFailure is not overridden.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

class SendEmailCallback extends ApiObserver<StatusModel> {
  final EmailSendCodeListener parent;

  SendEmailCallback(EmailSendCodeListener parent, HttpView view, boolean showLoading, boolean showToast) {
    super(view, showLoading, showToast);
    this.parent = parent;
  }

  @Override
  protected void onSuccess(StatusModel model) {
    this.parent.fragment.txtErrorTip.setVisibility(View.VISIBLE);
    this.parent.fragment.txtErrorTip.setText(R.string.send_email_succ);
  }
}
