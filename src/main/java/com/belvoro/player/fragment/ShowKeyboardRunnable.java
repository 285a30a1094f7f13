/*
 * Focuses the edit field and then asks the input method manager to show the soft keyboard for it.
 * The field needs focus first for showSoftInput to take effect; if the service is unavailable,
 * only focus is set.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
  final SingleEditTextFragment fragment;

  ShowKeyboardRunnable(SingleEditTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.editValue.requestFocus();
    InputMethodManager inputManager = (InputMethodManager)this.fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputManager != null) {
      inputManager.showSoftInput(this.fragment.editValue, 0);
    }

  }
}
