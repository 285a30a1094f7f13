/*
 * Reacts to a successful feedback submission by showing the success tip; the loading display and
 * errors are left to ApiObserver with the given HttpView.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

class FeedbackSubmitCallback extends ApiObserver<StatusModel> {
  final FeedbackActivity activity;

  FeedbackSubmitCallback(FeedbackActivity activity, HttpView httpView) {
    super(httpView);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(StatusModel status) {
    activity.showSuccessTip();
  }
}
