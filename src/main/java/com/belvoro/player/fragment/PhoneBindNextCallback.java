/*
 * Handles the reply to the code check sent by PhoneBindNextClickListener. On success the container
 * gets a new bind-phone SingleEditTextFragment with an empty value, added to the back stack. On
 * failure the server message is shaken into the error tip.
 */
package com.belvoro.player.fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.ViewUtils;

/**
 * On success it replaces the container with the bind-phone edit page, added to the back stack.
 */
class PhoneBindNextCallback extends ApiObserver<StatusModel> {
  final PhoneBindNextClickListener parent;

  PhoneBindNextCallback(PhoneBindNextClickListener parent, HttpView view, boolean showLoading, boolean showToast) {
    super(view, showLoading, showToast);
    this.parent = parent;
  }

  @Override
  protected void onSuccess(StatusModel model) {
    FragmentUtils.replace(this.parent.fragment.getFragmentManager(), SingleEditTextFragment.newInstance(SingleEditTextFragment.TYPE_BIND_PHONE, ""), R.id.container, true);
  }

  @Override
  protected void onFailure(ApiException e) {
    // The base failure handling is not called here, unlike in the other auth callbacks.
    ViewUtils.showTextWithShake(e.getMsg(), this.parent.fragment.txtErrorTip);
  }
}
