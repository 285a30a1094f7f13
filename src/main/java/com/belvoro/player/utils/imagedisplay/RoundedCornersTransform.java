/*
 * Glide Bitmap transformation that crops the source, centered, to the target's aspect ratio and
 * draws that area with rounded corners into a new ARGB_8888 bitmap of the source's size. The
 * radius is fixed in pixels at construction and is part of the disk cache key, so different radii
 * are cached separately.
 */
package com.belvoro.player.utils.imagedisplay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角变换
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String roundTransformId = "com.bumptech.glide.load.resource.bitmap.GlideRoundTransform";
    private float radius;
    public RoundedCornersTransform() {
        this(5);
    }

    public RoundedCornersTransform(int dp){
        // Uses the system display density, so 6 dp at density 2.0 becomes a 12f pixel radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((roundTransformId + "radius:" + radius).getBytes());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toRoundedBitmap(pool, toTransform,outWidth,outHeight);
    }

    @Override
    public int hashCode() {
        return roundTransformId.hashCode();
    }

    private Bitmap toRoundedBitmap(BitmapPool pool, Bitmap source, int vWidth, int vHeight) {
        if (source == null)
            return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (null == result)
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF;
        // A zero target dimension leaves no ratio to match, so the whole source is rounded.
        if (vWidth == 0 || vHeight == 0 ) {
            rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        } else if (source.getWidth() * vHeight > source.getHeight() * vWidth) {
            rectF = new RectF((source.getWidth() - source.getHeight() * vWidth / vHeight) / 2, 0f, source.getWidth() - (source.getWidth() - source.getHeight() * vWidth / vHeight) / 2, source.getHeight());
        } else if (source.getWidth() * vHeight < source.getHeight() * vWidth) {
            rectF = new RectF(0f, (source.getHeight() - source.getWidth() * vHeight / vWidth) / 2, source.getWidth(), source.getHeight() - (source.getHeight() - source.getWidth() * vHeight / vWidth) / 2);
        } else  {
            rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        }
        // Only the rect is painted through the clamped shader, so the result keeps the source's
        // size and receives no drawing outside the crop.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
