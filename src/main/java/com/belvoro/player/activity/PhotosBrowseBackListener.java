/*
 * Treats a click as a back press in the photo browser, taking the same path as the back key.
 */
package com.belvoro.player.activity;

import android.view.View;

final class PhotosBrowseBackListener implements View.OnClickListener {
  private final PhotosBrowseActivity activity;

  PhotosBrowseBackListener(PhotosBrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
