/*
 * Finishes an expand or collapse animation on an ExpandableTextView. It clears the animation,
 * resets the animating flag, shows the toggle view again and notifies any expandListener with the
 * content view.
 */
package com.belvoro.player.widget;

import android.view.View;
import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView textView;

    ExpandAnimationListener(ExpandableTextView expandableTextView) {
        textView = expandableTextView;
    }

    /**
     * Only the end callback does work; the start and repeat callbacks stay empty.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        textView.clearAnimation();
        textView.animating = false;
        textView.toggleView.setVisibility(View.VISIBLE);
        if (textView.expandListener != null) {
            // Reports the negation of collapsed.
            textView.expandListener.onExpandStateChanged(textView.contentView, !textView.collapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
