package com.belvoro.player.activity.usercenter;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.functions.Consumer;

/**
 * Second cache-clearing step: empties the app's internal cache directory.
 */
class InternalCacheClearConsumer implements Consumer<Boolean> {
    final SettingActivity activity;

    InternalCacheClearConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean cleared) throws Exception {
        // Deletes everything inside the cache directory but keeps the directory itself.
        FileUtils.deleteAllInDir(activity.currentActivity.getCacheDir());
    }
}
