/*
 * Closes the whole host activity when the dialog this is attached to is dismissed.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;

class AuthPhoneDismissListener implements DialogInterface.OnDismissListener {
  final AuthPhoneCodeFragment fragment;

  AuthPhoneDismissListener(AuthPhoneCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    this.fragment.getActivity().finish();
  }
}
