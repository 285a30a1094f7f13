/*
 * Updates the startup skip label once per countdown tick, and only when a local splash image
 * exists; for ticks 0 to 4 the label reads 4 down to 0.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long>{
    final InitActivity activity;
    CountdownConsumer(InitActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) throws Exception {
        LogUtils.d(tick);
        if (activity.hasLocalSplash) {
            activity.txtSkip.setVisibility(View.VISIBLE);
            activity.txtSkip.setText(4 - tick + " 跳过");
        }
    }

}
