package com.belvoro.player.activity.usercenter;

/**
 * Second cache-clearing step: empties the app's internal cache directory.
 */
class InternalCacheClearConsumer implements io.reactivex.functions.Consumer<Boolean> {
    final SettingActivity activity;

    InternalCacheClearConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean cleared) throws Exception {
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(activity.currentActivity.getCacheDir());
    }
}
