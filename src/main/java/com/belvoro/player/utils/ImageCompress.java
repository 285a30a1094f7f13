package com.belvoro.player.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 图片压缩：按最长边缩小并转为 JPEG，结果放在缓存目录
 */
public class ImageCompress {

    /**
     * Images are sampled down by powers of two until both sides fit this many pixels.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Quality on the 0 to 100 scale Bitmap.compress takes.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * One shared instance, so the listener is shared by every caller.
     */
    private static final ImageCompress INSTANCE = new ImageCompress();

    private CompressListener listener;

    public interface CompressListener {
        void onCompressStart();

        void onCompressFailed(CompressResult result);

        /**
         * The compressed files under the same keys as the paths passed to compress.
         */
        void onCompressSuccess(Map<String, File> files);
    }

    /**
     * Why a compression failed.
     */
    public static class CompressResult {
        private final Throwable error;

        CompressResult(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }

    private ImageCompress() {
    }

    public static ImageCompress getInstance() {
        return INSTANCE;
    }

    /**
     * The listener stays set for later calls until replaced.
     */
    public void setCompressListener(CompressListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onCompressStart at once, compresses every path on a background thread and reports on
     * the main thread: all files in onCompressSuccess, or the first failure in onCompressFailed.
     */
    public void compress(final Map<String, String> keyToPath) {
        // Read once, so a listener set during the work does not get this call's results; with no
        // listener set, this throws a NullPointerException.
        final CompressListener target = listener;
        target.onCompressStart();
        Observable.fromCallable(new Callable<Map<String, File>>() {
            @Override
            public Map<String, File> call() throws Exception {
                // An empty input map leads to onCompressSuccess with an empty map.
                Map<String, File> files = new HashMap<>();
                // Sequential; the first exception ends the loop and goes to onCompressFailed with
                // no partial map, while files already written stay in the cache folder.
                for (Map.Entry<String, String> entry : keyToPath.entrySet()) {
                    files.put(entry.getKey(), compressFile(entry.getKey(), entry.getValue()));
                }
                return files;
            }
        }).compose(RxSchedulers.<Map<String, File>>applySchedulers())
                .subscribe(new Consumer<Map<String, File>>() {
                    @Override
                    public void accept(Map<String, File> files) {
                        target.onCompressSuccess(files);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        target.onCompressFailed(new CompressResult(throwable));
                    }
                });
    }

    /**
     * Decodes the image sampled down to MAX_SIDE, turns it upright by its EXIF orientation and
     * writes it as JPEG into the cache folder "compress".
     */
    private File compressFile(String key, String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file leaves the sizes non-positive.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        // Halves both sides until they fit: a 4000 x 3000 photo gets 4 and decodes to 1000 x 750.
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, MAX_SIDE, MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("decode failed: " + path);
        }
        // The orientation is read from the file, since the decoded bitmap carries no EXIF data.
        int degree = ImageUtils.getRotateDegree(path);
        if (degree > 0) {
            // The last argument recycles the unrotated bitmap.
            bitmap = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, true);
        }

        File dir = new File(Utils.getApp().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Key plus timestamp keeps names apart across calls, and keys differ within one call; the
        // key must be usable in a file name.
        File file = new File(dir, key + "_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
            // Recycled even when writing failed; the bitmap is not used after this.
            bitmap.recycle();
        }
        return file;
    }
}
