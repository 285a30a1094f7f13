/*
 * Updates the image counter after a photo is deleted, reading the list size again, so deleting one
 * of three photos shows "2/4".
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.widget.AddPhotosView;

class FeedbackPhotosChangeListener implements AddPhotosView.DeleteListener {
  final FeedbackActivity activity;

  FeedbackPhotosChangeListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPhotoDeleted(int position, AddPhoto photo) {
    // The 4 matches the picker's withMaxCount(4) limit.
    activity.txtImgCount.setText(activity.addPhoto.getImageList().size() +"/4");
  }
}
