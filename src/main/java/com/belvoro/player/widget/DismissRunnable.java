/*
 * Runnable that dismisses its SuccessDialog when run; SuccessDialog posts it as a delayed timer.
 */
package com.belvoro.player.widget;

class DismissRunnable implements Runnable {
    final SuccessDialog owner;

    DismissRunnable(SuccessDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        owner.dismiss();
    }
}
