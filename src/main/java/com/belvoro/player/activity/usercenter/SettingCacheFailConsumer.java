package com.belvoro.player.activity.usercenter;

/**
 * Second cache-clearing step: empties the app's internal cache directory.
 */
class SettingCacheFailConsumer implements io.reactivex.functions.Consumer<Boolean> {
    final SettingActivity activity;

    SettingCacheFailConsumer(SettingActivity aThis) {
        activity = aThis;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(activity.currentActivity.getCacheDir());
    }
}
