/*
 * RxJava Action that calls enterHome on the InitActivity it holds each time it is run.
 */
package com.belvoro.player.activity;

import io.reactivex.functions.Action;

class InitAction implements Action {
    final InitActivity activity;

    InitAction(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        activity.enterHome();
    }
}
