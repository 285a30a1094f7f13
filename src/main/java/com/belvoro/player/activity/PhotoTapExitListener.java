/*
 * Treats any single tap on a photo as back by calling PhotosBrowseActivity.onBackPressed; the tap
 * coordinates are ignored.
 */
package com.belvoro.player.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapExitListener implements PhotoViewAttacher.OnPhotoTapListener {
    final PhotosBrowseActivity activity;

    PhotoTapExitListener(PhotosBrowseActivity photosBrowseActivity) {
        activity = photosBrowseActivity;
    }

    public void onPhotoTap(View view, float x, float y) {
        activity.onBackPressed();
    }
}
