/*
 * Makes the edit page's back button behave like the system back key, through the host activity.
 */
package com.belvoro.player.fragment;

import android.view.View;

class EditBackClickListener implements View.OnClickListener {
  final SingleEditTextFragment fragment;

  EditBackClickListener(SingleEditTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.getActivity().onBackPressed();
  }
}
