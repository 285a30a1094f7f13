/*
 * A four-column grid of photo tiles backed by a ListAdapter of AddPhoto entries, where initView
 * and setImageList each append an empty AddPhoto as the last item. The getters read the adapter's
 * items and filter them by local path or by URL. They return new lists of AddPhoto, boxing
 * ImageMedia, path strings or Files, or null when there is no adapter. Edit mode and the delete
 * listener are stored here, and changing edit mode refreshes the adapter.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.belvoro.player.adapter.ListAdapter;
import com.belvoro.player.model.AddPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPhotosView extends AutoSizeGridView {

    private ListAdapter<AddPhoto> adapter;
    private Context context;
    DeleteListener deleteListener;
    boolean editMode = true;

    public interface DeleteListener {
        void onPhotoDeleted(int position, AddPhoto addPhoto);
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Keeps only entries with a local path, so URL-only photos and the empty trailing entry are
     * dropped. The loop runs backwards so each removal leaves the indices not yet visited
     * unchanged.
     */
    public ArrayList<AddPhoto> getLocalImageList() {
        if (adapter != null) {
            ArrayList<AddPhoto> photos = new ArrayList<>(adapter.getItems());
            for (int i = photos.size() - 1; i > -1; --i) {
                if (TextUtils.isEmpty(photos.get(i).getImagePath())) {
                    photos.remove(i);
                }
            }
            return photos;
        }
        return null;
    }

    /**
     * For example, items [url A, path B, empty] give [A, B], because only one entry with neither a
     * path nor a URL is removed.
     */
    public ArrayList<AddPhoto> getImageList() {
        if (adapter != null) {
            ArrayList<AddPhoto> photos = new ArrayList<>(adapter.getItems());
            // drop only the last entry that has neither a local path nor a url
            for (int i = photos.size() - 1; i > -1; --i) {
                if (TextUtils.isEmpty(photos.get(i).getImagePath()) && TextUtils.isEmpty(photos.get(i).getImageUrl())) {
                    photos.remove(i);
                    break;
                }
            }
            return photos;
        }
        return null;
    }

    /**
     * Keeps only entries with a URL, so locally picked photos and the empty trailing entry are
     * removed.
     */
    public ArrayList<AddPhoto> getNetImageList() {
        if (adapter != null) {
            ArrayList<AddPhoto> photos = new ArrayList<>(adapter.getItems());
            for (int i = photos.size() - 1; i > -1; --i) {
                if (TextUtils.isEmpty(photos.get(i).getImageUrl())) {
                    photos.remove(i);
                }
            }
            return photos;
        }
        return null;
    }

    /**
     * Wraps each local path in an ImageMedia for the boxing picker, in grid order, skipping
     * entries without a path.
     */
    public ArrayList<ImageMedia> getImageListForBoxing() {
        if (adapter != null) {
            ArrayList<ImageMedia> imgMediums = new ArrayList<>();
            for (int i = 0; i < adapter.getItems().size(); ++i) {
                if (!TextUtils.isEmpty(adapter.getItems().get(i).getImagePath())) {
                    imgMediums.add(new ImageMedia(new File(adapter.getItems().get(i).getImagePath())));
                }
            }
            return imgMediums;
        }
        return null;
    }

    /**
     * Collects the local path strings in grid order for a gallery viewer. Entries with only a URL
     * are left out.
     */
    public ArrayList<String> getImageListForGallery() {
        if (adapter != null) {
            ArrayList<AddPhoto> photos = (ArrayList<AddPhoto>) adapter.getItems();
            ArrayList<String> imgMediums = new ArrayList<>();
            for (int i = 0; i < photos.size(); ++i) {
                if (!TextUtils.isEmpty(photos.get(i).getImagePath())) {
                    imgMediums.add(photos.get(i).getImagePath());
                }
            }
            return imgMediums;
        }
        return null;
    }

    /**
     * Same filter as getImageListForBoxing, but yields plain File objects.
     */
    public List<File> getLocalImageFile() {
        if (adapter != null) {
            ArrayList<File> files = new ArrayList<>();
            for (int i = 0; i < adapter.getItems().size(); ++i) {
                if (!TextUtils.isEmpty(adapter.getItems().get(i).getImagePath())) {
                    files.add(new File(adapter.getItems().get(i).getImagePath()));
                }
            }
            return files;
        }
        return null;
    }

    /**
     * Replaces the whole grid and then appends a fresh empty AddPhoto as the last item. A null
     * list is ignored and leaves the current items in place.
     */
    public void setImageList(ArrayList<AddPhoto> photos) {
        if (photos == null) return;
        if (adapter != null) {
            adapter.clear();
            adapter.addItems(photos);
            adapter.addItem(new AddPhoto());
        }
    }

    /**
     * Copies each BaseMedia's path and id into a new AddPhoto, then goes through the overload
     * above. The medias list must be non-null, because its size is read directly.
     */
    public void setImageList(List<BaseMedia> medias) {
        ArrayList<AddPhoto> photos = new ArrayList<>();
        for (int i = 0; i < medias.size(); ++i) {
            AddPhoto photo = new AddPhoto();
            photo.setImagePath(medias.get(i).getPath());
            photo.setImageId(medias.get(i).getId());
            photos.add(photo);
        }
        setImageList(photos);
    }

    /**
     * The index must be in [0, count). With a count of 3, only 0 to 2 are accepted, so the photo
     * always lands before the current last item. This method reads adapter without a null check.
     */
    public void addPhotoAt(int index, AddPhoto photo) {
        if (index < 0) return;
        if (index >= adapter.getCount()) return;
        adapter.getItems().add(index, photo);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fixed 30px spacing and four columns. The adapter receives context, so each constructor
     * assigns the context field before calling this.
     */
    private void initView() {
        this.setHorizontalSpacing(30);
        this.setVerticalSpacing(30);
        this.setNumColumns(4);
        adapter = new AddPhotoAdapter(this, context);
        this.setAdapter(adapter);
        adapter.addItem(new AddPhoto());
    }

    public AddPhotosView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AddPhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AddPhotosView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }
}
