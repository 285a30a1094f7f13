/*
 * Feeds an AddPhotosView grid from a list of AddPhoto items. An item with neither a local path nor
 * a URL stands for the add-image slot. The view's editMode flag is read on each call and decides
 * both how many items are counted and whether delete icons show. Each bound cell gets a
 * DeletePhotoClickListener that removes its item from this adapter and reports the removal to the
 * view.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.ListAdapter;
import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

/**
 * 描述:添加图片适配器
 */

class AddPhotoAdapter extends ListAdapter<AddPhoto> {
    final AddPhotosView photosView;

    /**
     * Keeps the owning view so getCount, bindView and the delete listener can read its editMode
     * and deleteListener.
     */
    AddPhotoAdapter(AddPhotosView addPhotosView, Context context) {
        super(context);
        photosView = addPhotosView;
    }

    @Override
    public int getViewTypeCount() {
        // Matches getItemViewType, which returns 0 for the blank slot and 1 for a photo; both
        // types share one layout.
        return 2;
    }

    @Override
    public int getLayoutId(int position, int viewType) {
        return R.layout.item_add_photo;
    }

    @Override
    public int getCount() {
        // In edit mode every item is counted. Otherwise a blank last item is hidden, so [photo,
        // photo, blank] gives 3 in edit mode and 2 outside it; only the last item is checked.
        if (photosView.editMode) {
            return getItems() == null ? 0 : getItems().size();
        }
        if (getItems() == null || getItems().size() == 0) {
            return 0;
        }
        if (TextUtils.isEmpty(getItems().get(getItems().size() - 1).getImagePath()) && TextUtils.isEmpty(getItems().get(getItems().size() - 1).getImageUrl())) {
            return getItems().size() - 1;
        }
        return getItems().size();
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent, ListAdapter.ItemViewHolder holder) {
        AddPhoto addPhoto = getItems().get(position);
        AspectRatioImageView imageView = holder.findView(R.id.img_icon);
        ImageView img_delete = holder.findView(R.id.img_delete);
        // A null or blank item shows the add icon with no delete button.
        if (addPhoto == null || (TextUtils.isEmpty(addPhoto.getImagePath()) && TextUtils.isEmpty(addPhoto.getImageUrl()))) {
            imageView.setImageResource(R.mipmap.ic_add_images_white);
            img_delete.setVisibility(View.GONE);
        } else {
            if (photosView.editMode) {
                img_delete.setVisibility(View.VISIBLE);
            } else {
                img_delete.setVisibility(View.GONE);
            }
            // isNetPic picks the remote URL instead of the local path as the image source.
            if (addPhoto.isNetPic()) {
                ImageLoader.loadImage(addPhoto.getImageUrl(), imageView, context);
            } else {
                ImageLoader.loadImage(addPhoto.getImagePath(), imageView, context);
            }
        }
        // The listener is rebuilt on every bind so that it holds the current position and item.
        img_delete.setOnClickListener(new DeletePhotoClickListener(this,position,addPhoto));

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        if (TextUtils.isEmpty(getItems().get(position).getImagePath()) && TextUtils.isEmpty(getItems().get(position).getImageUrl())) {
            return 0;
        }
        return 1;
    }


}
