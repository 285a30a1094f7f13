/*
 * Submits feedback on click only when the activity's input check passes; failed validation does
 * nothing here.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
  final FeedbackActivity activity;

  FeedbackSubmitClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if(activity.checkInput())
      activity.submitFeedback();
  }
}
