package com.belvoro.player.activity.usercenter;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's disk cache (must run off the main thread) and emits true once it is done.
 */
class GlideCacheClearOnSubscribe implements io.reactivex.ObservableOnSubscribe<Boolean> {

    final SettingActivity activity;

    GlideCacheClearOnSubscribe(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
        Glide.get(activity.currentActivity).clearDiskCache();
        emitter.onNext(true);
        emitter.onComplete();
    }
}
