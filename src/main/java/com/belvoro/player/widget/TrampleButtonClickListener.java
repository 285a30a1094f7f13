/*
 * Ignores clicks while the owner is animating; otherwise sets the owner's display mode to 1 and
 * redraws it through updateViewState.
 */
package com.belvoro.player.widget;

import android.view.View;

class TrampleButtonClickListener implements View.OnClickListener {
    final PraisePopupWindow owner;

    TrampleButtonClickListener(PraisePopupWindow popupWindow) {
        this.owner = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (owner.isAnimating) {
            return;
        }
        owner.displayMode = 1;
        owner.updateViewState(owner.displayMode);
    }
}
