package com.belvoro.player.activity.usercenter;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.functions.Consumer;

/**
 * Third cache-clearing step: empties the external cache directory while external storage is
 * mounted.
 */
class ExternalCacheClearConsumer implements Consumer<Boolean> {
    final SettingActivity activity;

    ExternalCacheClearConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The incoming flag is ignored; this step always runs.
     */
    @Override
    public void accept(Boolean cleared) throws Exception {
        // Without mounted storage the external cache directory may be null, so the step is
        // skipped.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            FileUtils.deleteAllInDir(activity.currentActivity.getExternalCacheDir());
        }
    }
}
