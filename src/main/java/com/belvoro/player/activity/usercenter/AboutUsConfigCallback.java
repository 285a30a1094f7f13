package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.AboutUsConfig;

/**
 * Loads the contact information for the about page; loading and cancelable go straight to ApiObserver.
 */
class AboutUsConfigCallback extends ApiObserver<AboutUsConfig> {
  final AboutUsActivity activity;

  AboutUsConfigCallback(AboutUsActivity activity, HttpView httpView, boolean loading,
      boolean cancelable) {
    super(httpView, loading, cancelable);
    this.activity = activity;
  }

  /**
   * Only success reaches the activity, so failures are left to ApiObserver's own handling.
   */
  @Override
  protected void onSuccess(AboutUsConfig config) {
    activity.showContactInfo(config);
  }
}
