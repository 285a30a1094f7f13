/*
 * Blocks an empty edit field with a toast and submits nothing. A non-empty field hides the
 * keyboard first and then calls the fragment's submit().
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.ViewUtils;

class LastNameSubmitClickListener implements View.OnClickListener {
  final SingleEditTextFragment fragment;

  LastNameSubmitClickListener(SingleEditTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (TextUtils.isEmpty(this.fragment.editValue.getText())) {
      this.fragment.showToast("名字不能为空");
    } else {
      ViewUtils.hideKeyboard(this.fragment.getActivity());
      this.fragment.submit();
    }

  }
}
