package com.belvoro.player.activity.usercenter;

import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Clears Glide's disk cache (must run off the main thread) and emits true once it is done.
 */
class GlideCacheClearOnSubscribe implements ObservableOnSubscribe<Boolean> {

    final SettingActivity activity;

    GlideCacheClearOnSubscribe(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        // Glide requires clearDiskCache to run off the main thread; it throws there.
        Glide.get(activity.currentActivity).clearDiskCache();
        // true is emitted only after the clear returns; an exception reaches onError instead.
        emitter.onNext(true);
        emitter.onComplete();
    }
}
