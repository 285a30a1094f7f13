/*
 * Supplies a ViewPager with one page per URL in PhotosBrowseActivity.imageUrls. Each page is built
 * on demand as a FrameLayout that holds a zoomable PhotoView and a centred ProgressWheel. The
 * page's URL passes through ImageLoader.resolveUrl and is loaded by Glide, and an
 * ImageLoadListener hides the spinner when the image arrives. The frame itself is the page key, so
 * isViewFromObject is an identity check and destroyItem removes that same frame.
 */
package com.belvoro.player.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.belvoro.player.utils.LogUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.utils.imagedisplay.GlideApp;
import com.belvoro.player.widget.ProgressWheel;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import uk.co.senab.photoview.PhotoView;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotosBrowseActivity activity;

    PhotoPagerAdapter(PhotosBrowseActivity photosBrowseActivity) {
        activity = photosBrowseActivity;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    /**
     * The count is read live from the list, so after the list changes notifyDataSetChanged must be
     * called to keep the ViewPager consistent.
     */
    public int getCount() {
        return activity.imageUrls.size();
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        FrameLayout frameLayout = new FrameLayout(activity.currentActivity);
        PhotoView photoView = new PhotoView(activity.currentActivity);
        ProgressWheel progressWheel = new ProgressWheel(activity.currentActivity);
        // Photo fills the frame; the spinner wraps its content and is centred.
        frameLayout.addView(photoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(progressWheel, layoutParams);
        // Each page gets the activity's single tapListener instance, so a tap behaves the same on
        // every photo.
        photoView.setOnPhotoTapListener(activity.tapListener);
        // The page must be added to the container here; the returned object only identifies it.
        viewGroup.addView(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String resolveUrl = ImageLoader.resolveUrl(activity.imageUrls.get(position));
        LogUtil.debug(resolveUrl);
        // DiskCacheStrategy.ALL keeps both the source data and the decoded image on disk, so
        // revisiting a page loads from cache.
        GlideApp.with(activity.currentActivity).load(resolveUrl).listener(new ImageLoadListener(this, progressWheel)).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoView);
        return frameLayout;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
