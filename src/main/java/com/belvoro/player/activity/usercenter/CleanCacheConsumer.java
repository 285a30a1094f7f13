/*
 * Runs on the main thread after the cache-clearing chain in SettingActivity succeeds, showing a
 * success toast and blanking the row's cache-size text.
 */
package com.belvoro.player.activity.usercenter;

import io.reactivex.functions.Consumer;

class CleanCacheConsumer  implements Consumer<Boolean> {
    final SettingActivity activity;

    CleanCacheConsumer(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void accept(Boolean cleared) throws Exception {
        activity.showToast("清除缓存成功");
        activity.linearCleanCache.infoView.setText("");
    }
}
