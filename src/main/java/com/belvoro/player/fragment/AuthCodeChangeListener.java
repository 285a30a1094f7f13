/*
 * Recolors the fragment's action text as the code is typed. The highlight color shows only when
 * the typed code's length equals the code view's length; any shorter or longer code gets the
 * dimmed color.
 */
package com.belvoro.player.fragment;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.widget.editcodeview.CodeChangeListener;

class AuthCodeChangeListener implements CodeChangeListener {
  final AuthPhoneCodeFragment fragment;

  AuthCodeChangeListener(AuthPhoneCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCodeChanged(String code) {
    boolean complete;
    if (this.fragment.editCode.getCodeLength() == code.length()) {
      complete = true;
    } else {
      complete = false;
    }

    this.fragment.titleView.txtAction.setTextColor(ContextCompat.getColor(this.fragment.context, complete ? R.color.c_26E4BF : R.color.c_99FFFFFF));
  }
}
