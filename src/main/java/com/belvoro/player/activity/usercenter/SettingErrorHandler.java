/*
 * Error consumer for a SettingActivity stream that receives the throwable and does nothing further
 * with it.
 */
package com.belvoro.player.activity.usercenter;

import io.reactivex.functions.Consumer;

class SettingErrorHandler implements Consumer<Throwable>  {
    
    final SettingActivity activity;

    SettingErrorHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        
    }
}
