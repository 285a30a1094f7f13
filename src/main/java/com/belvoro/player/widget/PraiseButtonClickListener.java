/*
 * Ignores clicks while the owner is animating; otherwise sets the owner's display mode to 0 and
 * redraws it through updateViewState.
 */
package com.belvoro.player.widget;

import android.view.View;

class PraiseButtonClickListener implements View.OnClickListener {
    final PraisePopupWindow owner;

    PraiseButtonClickListener(PraisePopupWindow popupWindow) {
        this.owner = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (owner.isAnimating) {
            return;
        }
        owner.displayMode = 0;
        owner.updateViewState(owner.displayMode);
    }
}
