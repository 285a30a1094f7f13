package com.belvoro.player.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在后台线程下载到指定路径，回调在主线程
 */
public class FileDownloader {

    /**
     * onStart runs on the thread that calls start; the other three are posted to the main thread.
     */
    public interface Callback {
        void onStart();

        /**
         * total is the content length from the response (-1 when the server sends none);
         * finished is the number of bytes written so far.
         */
        void onProgress(long total, long finished);

        void onSuccess(File file);

        void onFailure(String errorMsg);
    }

    private final String url;
    private final String targetPath;
    private final Callback callback;

    public FileDownloader(String url, String targetPath, Callback callback) {
        this.url = url;
        this.targetPath = targetPath;
        this.callback = callback;
    }

    /**
     * Calls onStart on the calling thread, then downloads on OkHttp's thread; an existing file
     * at the target path is overwritten.
     */
    public void start() {
        // Called before the request is queued, so it precedes every other callback.
        callback.onStart();
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null, so onFailure can receive null.
                postFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx answer is reported as "HTTP " plus the code, for example "HTTP
                    // 404", and no file is written.
                    if (!response.isSuccessful()) {
                        postFailure("HTTP " + response.code());
                        return;
                    }
                    save(response.body());
                } catch (IOException e) {
                    postFailure(e.getMessage());
                } finally {
                    // Releases the response on every branch, including when save threw.
                    response.close();
                }
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        // -1 when the length is unknown; passed to onProgress as it is.
        final long total = body.contentLength();
        final File file = new File(targetPath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = body.byteStream();
        // Truncates an existing file at the path; a folder that could not be made surfaces here as
        // an exception reported through onFailure.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long finished = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                finished += read;
                // Final copy for the posted runnable, since finished keeps changing.
                final long done = finished;
                // One post per read of up to 8192 bytes, so a 1 MB file gives at least 128
                // progress calls.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(total, done);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        // Posted only after the copy and both closes succeeded, and after every progress post, so
        // the file is complete when onSuccess runs.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(file);
            }
        });
    }

    private void postFailure(final String errorMsg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(errorMsg);
            }
        });
    }

    /**
     * The sub folder of the app's external download folder (the internal files folder when
     * external storage is not available), created when missing, as a path ending with the
     * separator, so a file name can be appended directly.
     */
    public static String getDownloadDir(Context context, String subDir) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        File dir = new File(base, subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Trailing separator: getDownloadDir(context, "apk") + "a.apk" names a file inside the
        // folder.
        return dir.getAbsolutePath() + File.separator;
    }
}
