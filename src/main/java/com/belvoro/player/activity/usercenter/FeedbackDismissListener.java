/*
 * Ends the feedback screen once the success dialog closes, setting RESULT_OK first so the caller
 * gets it when the activity finishes.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnDismissListener {
  final FeedbackActivity activity;

  FeedbackDismissListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
