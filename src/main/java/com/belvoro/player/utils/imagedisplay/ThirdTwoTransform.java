/*
 * Scales a bitmap uniformly so that it covers the requested output size, and draws it from the
 * top-left corner into a pooled or new ARGB_8888 bitmap. Whatever overflows is cut off at the
 * canvas edges. The density-scaled radius lives in a static field shared by all instances and only
 * feeds the disk cache key.
 */
package com.belvoro.player.utils.imagedisplay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * @desc 修改图片的显示比例
 */
public class ThirdTwoTransform extends BitmapTransformation {

    private static final String ID = "com.bumptech.glide.load.resource.bitmap.ImageThirdTwoTransform";
    private static float radius;

    public ThirdTwoTransform() {
        this(5);
    }

    public ThirdTwoTransform(int radius) {
        // Converts dp to pixels, so with density 3 the default 5 becomes 15. Because the field is
        // static, the most recently constructed instance sets it for all of them.
        ThirdTwoTransform.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        if (toTransform == null) {
            return null;
        }
        // A bitmap that already has the target size is returned untouched, with no scaling and no
        // new bitmap.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }

        Matrix matrix = new Matrix();
        float scale;
        float dx, dy;
        // Compares aspect ratios by cross-multiplying instead of dividing. A 400x200 source drawn
        // into 100x100 gives 40000 > 20000, so the height is fitted with scale 0.5 and the scaled
        // 200-pixel width overflows.
        if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {//纵向铺满
            scale = (float) outHeight / toTransform.getHeight();
            dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
            dy = 0;
        } else {//横向铺满
            scale = (float) outWidth / toTransform.getWidth();
            dx = 0;
            dy = (outHeight - toTransform.getHeight() * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);

        final Bitmap toReuse = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = toReuse != null ? toReuse : Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        canvas.drawBitmap(toTransform, matrix, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + "radius:" + radius).getBytes());
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
