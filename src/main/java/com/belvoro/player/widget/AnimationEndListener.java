package com.belvoro.player.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the popup once its collapse animation has ended.
 */
class AnimationEndListener extends AnimatorListenerAdapter {
    final PraisePopupWindow popupWindow;

    AnimationEndListener(PraisePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared before dismiss so the popup no longer counts as animating when it closes.
        popupWindow.isAnimating = false;
        popupWindow.dismiss();
    }
}
