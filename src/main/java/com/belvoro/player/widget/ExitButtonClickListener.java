/*
 * Ignores clicks while the praise popup is animating; otherwise it sets displayMode to 2 and
 * applies that state through updateViewState(2).
 */
package com.belvoro.player.widget;

import android.view.View;

class ExitButtonClickListener implements View.OnClickListener {
    final PraisePopupWindow controller;

    ExitButtonClickListener(PraisePopupWindow popupWindow) {
        controller = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (!controller.isAnimating) {
            controller.displayMode = 2;
            controller.updateViewState(2);

        }
    }

}
