/*
 * Handles the delete icon of one photo cell. It removes the item at the position captured at bind
 * time and refreshes the list. Then, if a deleteListener is set on the photos view, it reports
 * which position and photo were removed.
 */
package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.model.AddPhoto;

class DeletePhotoClickListener implements View.OnClickListener {
    final AddPhotoAdapter adapter;
    final int pos;
    final AddPhoto photo;

    DeletePhotoClickListener(AddPhotoAdapter addPhotoAdapter, int position, AddPhoto addPhoto) {
        adapter = addPhotoAdapter;
        pos = position;
        photo = addPhoto;
    }

    @Override
    public void onClick(View v) {
        adapter.getItems().remove(pos);
        adapter.notifyDataSetChanged();
        if (adapter.photosView.deleteListener != null) {
            adapter.photosView.deleteListener.onPhotoDeleted(pos, photo);
        }
    }

}
