package com.belvoro.player.activity.usercenter;

import io.reactivex.functions.Consumer;

/**
 * Shows the formatted cache size from CacheSizeObservable in the clean-cache row.
 */
class CacheSizeConsumer implements Consumer<String> {
    final SettingActivity activity;

    CacheSizeConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String size) throws Exception {
        // This sets view text, so it must be delivered on the main thread.
        activity.linearCleanCache.infoView.setText(size);
    }
}
