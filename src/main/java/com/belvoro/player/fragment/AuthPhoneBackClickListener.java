/*
 * Forwards a click to the host activity's back handling, so the button acts like the system back
 * key.
 */
package com.belvoro.player.fragment;

import android.view.View;

class AuthPhoneBackClickListener implements View.OnClickListener {
  final AuthPhoneCodeFragment fragment;

  AuthPhoneBackClickListener(AuthPhoneCodeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.getActivity().onBackPressed();
  }
}
