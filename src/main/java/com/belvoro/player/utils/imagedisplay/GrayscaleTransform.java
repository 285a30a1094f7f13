/*
 * Glide Bitmap transformation that redraws an image in grayscale at its original size, with a
 * fixed identity so every instance shares cache entries.
 */
package com.belvoro.player.utils.imagedisplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GrayscaleTransform extends BitmapTransformation {

    /**
     * Single constant behind both hashCode and the disk cache key; the class has no fields, so one
     * id tells its output apart from other transformations.
     */
    private static final String grayscaleTransformId = "com.bumptech.glide.load.resource.bitmap.GrayscaleTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used: the pooled bitmap matches the source size, and a
        // source with no config falls back to ARGB_8888.
        Bitmap bitmap = bitmapPool.get( toTransform.getWidth(),toTransform.getHeight(),
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ColorMatrix saturation = new ColorMatrix();
        // Saturation 0 maps each color to its luminance, so every pixel becomes gray while alpha
        // is left as is.
        saturation.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        canvas.drawBitmap(toTransform,0,0,paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, matching the constant hashCode, so Glide treats
        // repeated grayscale requests as one transformation.
        return o instanceof GrayscaleTransform;
    }

    @Override
    public int hashCode() {
        return grayscaleTransformId.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(grayscaleTransformId.getBytes(Key.CHARSET));
    }

    @NonNull
    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
