/*
 * Glide callback for one photo page that hides that page's loading spinner once the image is
 * ready.
 */
package com.belvoro.player.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvoro.player.widget.ProgressWheel;

class ImageLoadListener implements RequestListener<Drawable> {
    final PhotoPagerAdapter adapter;
    final ProgressWheel wheel;

    ImageLoadListener(PhotoPagerAdapter photoPagerAdapter, ProgressWheel progressWheel) {
        adapter = photoPagerAdapter;
        wheel = progressWheel;
    }

    /**
     * Returning false lets Glide go on with its default step of putting the drawable into the
     * PhotoView.
     */
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        wheel.setVisibility(View.GONE);
        return false;
    }

    /**
     * Returning false leaves the failure to Glide's own error handling; the spinner is not hidden
     * here, so it stays visible after a failed load.
     */
    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
