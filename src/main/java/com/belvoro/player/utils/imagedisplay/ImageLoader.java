/*
 * Static helpers that normalize an image path into a full URL and start Glide loads with fixed
 * settings: crossfade or no animation, DiskCacheStrategy.ALL, and per-call error images and
 * transformations. Every path first goes through resolveUrl. The void load methods end in
 * into(imageView), directly or through a delegate, while the request-returning builders leave
 * into(...) to the caller. Several loads take their error image from applyCenterCrop, which also
 * sets the view's scale type as soon as the request is built.
 */
package com.belvoro.player.utils.imagedisplay;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.belvoro.player.R;
import com.belvoro.player.utils.LogUtil;
import com.belvoro.player.utils.DisplayUtils;

/**
 * Glide 图片加载封装
 */

public class ImageLoader {
    private static final String urlPrefix = "img.";
    /**
     * Prefix for relative paths in resolveUrl; it is public and mutable, so a change affects only
     * URLs resolved afterwards.
     */
    public static String baseUrl = "https://img.example/";

    public static void loadImage(String url, ImageView imageView, Context context) {
        // Every load helper stops here when Util.isOnMainThread() is false, so no request starts in that case.
        if (!Util.isOnMainThread()) {
            return;
        }
        url = resolveUrl(url);

        // applyCenterCrop(imageView) runs now, while the chain is built, so the view is switched
        // to CENTER_CROP even when the load succeeds; its return value only supplies the error
        // drawable.
        GlideApp.with(context)
                .load(url)
                .error(applyCenterCrop(imageView))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Uses the default avatar for both the placeholder(...) and error(...) images, then applies a circle crop.
     */
    public static void loadAvatar(String url, ImageView imageView, Context context) {
        if (!Util.isOnMainThread()) {
            return;
        }
        url = resolveUrl(url);
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
                //加载圆形
                .transform(new CircleTransform())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Passes 6 as the corner radius in dp to loadRoundedCornersImage.
     */
    public static void loadRoundedImage(String url, ImageView imageView, Context context) {
        loadRoundedCornersImage(url, imageView, context, 6);
    }

    /**
     * Radius 2 goes to RoundedCornersTransform, which converts dp with the system display density
     * rather than through DisplayUtils.
     */
    public static void loadRoundedAvatar(String url, ImageView imageView, Context context) {
        loadRoundedImageWithRadius(url, imageView, context, 2);
    }

    /**
     * Null or empty input returns "". Paths under external storage, paths containing "boxing" and
     * anything starting with "http" (which includes https) are kept as given. Any other value is
     * treated as relative, so "a/b.jpg" becomes baseUrl + "a/b.jpg" with no separator inserted.
     */
    @NonNull
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.contains(Environment.getExternalStorageDirectory().getAbsolutePath()) && !url.contains("boxing") && !url.startsWith("http")) {
            url = baseUrl + url;
        }
        LogUtil.debug(url);
        return url;
    }


    /**
     * Order matters: CenterCrop runs first, then rounding with radius in dp.
     */
    public static void loadRoundedImageWithRadius(String url, ImageView imageView, Context context, int radius) {
        if (!Util.isOnMainThread()) {
            return;
        }
        url = resolveUrl(url);
        GlideApp.with(context)
                .load(url)
                .error(applyCenterCrop(imageView))
                .transforms(new Transformation[]{new CenterCrop(), new RoundedCornersTransform(radius)})
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    /**
     * Unlike loadRoundedImageWithRadius, the radius is converted to pixels by DisplayUtils.dpToPx
     * and applied by Glide's RoundedCorners, and the error image is the default avatar with no
     * scale type change.
     */
    public static void loadRoundedCornersImage(String url, ImageView imageView, Context context, int radius) {
        if (!Util.isOnMainThread()) {
            return;
        }
        url = resolveUrl(url);

        GlideApp.with(context)
                .load(url)
                .error(R.mipmap.ic_avatar_default)
                .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(context, radius))})
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }


    /**
     * view 占位图显示
     */
    private static int getPlaceholderForView(ImageView view) {
        // The view's current size decides orientation: only strictly wider-than-tall views get
        // ic_empty, while square views and views not yet laid out (0x0) get the vertical image.
        int placeholderResId = R.mipmap.ic_empty;
        if (view == null) {
            return placeholderResId;
        }
        if (view.getWidth() > view.getHeight()) {
            placeholderResId = R.mipmap.ic_empty;
        } else {
            placeholderResId = R.mipmap.ic_empty_vertical;
        }
        return placeholderResId;
    }

    /**
     * Does not check Util.isOnMainThread(); a null view means the scale type is left unchanged.
     */
    public static GlideRequest<?> resolveUrlRequest(String url, Context context) {
        url = resolveUrl(url);
        return GlideApp.with(context)
                .load(url)
                .error(applyCenterCrop(null))
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }


    public static int getEmptyPlaceholder() {
        return R.mipmap.ic_empty;
    }

    public static int getEmptyVerticalPlaceholder() {
        return R.mipmap.ic_empty_vertical;
    }

    /**
     * 返回带占位图的加载请求
     */
    public static GlideRequest<?> buildPlaceholderRequest(String url, Context context) {
        // No main-thread check and no into(...): the caller finishes the chain, and on failure the
        // horizontal empty image is shown, unlike buildVerticalPlaceholderRequest.
        url = resolveUrl(url);

        return GlideApp.with(context)
                .load(url)
                .error(getEmptyPlaceholder())
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static GlideRequest<?> buildVerticalPlaceholderRequest(String url, Context context) {
        url = resolveUrl(url);
        return GlideApp.with(context)
                .load(url)
                .error(getEmptyVerticalPlaceholder())
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }


    /**
     * The scale type changes immediately for a non-null view; the returned drawable id is the same
     * either way, so passing null only yields the error image.
     */
    private static int applyCenterCrop(ImageView imageView) {
        if (null != imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return R.drawable.bg_image_empty_434343;
    }

}
