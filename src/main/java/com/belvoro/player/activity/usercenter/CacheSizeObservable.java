/*
 * Computes the combined size of the app's cache directories and emits it once as a formatted
 * string, then completes. The external cache directory is counted only while external storage is
 * mounted. The internal cache directory is counted in every case.
 */
package com.belvoro.player.activity.usercenter;

import android.os.Environment;

import com.belvoro.player.utils.FileUtil;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CacheSizeObservable implements ObservableOnSubscribe<String> {

    final SettingActivity activity;

    CacheSizeObservable(SettingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Each subscription emits one value and then completes; the size is measured on whatever
        // scheduler the subscriber chooses.
        emitter.onNext(FileUtil.formatFileSize(getTotalCacheSize()));
        emitter.onComplete();
    }
    
    
    private long getTotalCacheSize() {
        long cacheSize = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += FileUtils.getLength(activity.currentActivity.getExternalCacheDir());
        }

        cacheSize += FileUtils.getLength(activity.currentActivity.getCacheDir());
        return cacheSize;
    }
}
