package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;
import com.belvoro.player.activity.PhotosBrowseActivity;

class FeedbackPhotoItemClickListener implements AdapterView.OnItemClickListener {
  final FeedbackActivity activity;

  FeedbackPhotoItemClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  /**
   * The last grid cell is the add button; a photo cell opens the chosen photos in the photo browser.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // the last grid item opens the image picker
    if(position == parent.getAdapter().getCount() - 1){
      BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
      // Caps the picker at 4 images, matching the "/4" counter shown by the feedback screen.
      config.needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(4);
      // The current list is passed in so images already chosen stay selected.
      Boxing.of(config).withIntent(activity.currentActivity, BoxingActivity.class, activity.addPhoto.getImageListForBoxing())
              .start(activity.currentActivity, FeedbackActivity.REQUEST_CODE_PICK_PHOTOS);
    } else {
      PhotosBrowseActivity.start(activity.currentActivity, activity.addPhoto.getImageListForGallery(), position, view);
    }
  }
}
