package com.belvoro.player.activity.usercenter;

import android.os.Environment;

/**
 * Third cache-clearing step: empties the external cache directory while external storage is
 * mounted.
 */
class ExternalCacheClearConsumer implements io.reactivex.functions.Consumer<Boolean> {
    final SettingActivity activity;

    ExternalCacheClearConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean cleared) throws Exception {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            com.blankj.utilcode.util.FileUtils.deleteAllInDir(activity.currentActivity.getExternalCacheDir());
        }
    }
}
