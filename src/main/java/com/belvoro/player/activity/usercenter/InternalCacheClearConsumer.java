package com.belvoro.player.activity.usercenter;

/**
 * Second cache-clearing step: empties the app's internal cache directory.
 */
class InternalCacheClearConsumer implements io.reactivex.functions.Consumer<Boolean> {
    final SettingActivity activity;

    InternalCacheClearConsumer(SettingActivity aThis) {
        activity = aThis;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(activity.currentActivity.getCacheDir());
    }
}
