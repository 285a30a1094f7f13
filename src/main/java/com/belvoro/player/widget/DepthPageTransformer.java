/*
 * Animates ViewPager pages by their position. The page leaving to the left fades out while it is
 * held in place. The page coming in from the right turns about its vertical centre line on the Y
 * axis and slides partly back toward the centre.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 30f;
    private static final float PIVOT_RATIO = 0.5f;

    private void applyRotation(View view, float position) {
        float rotation = MAX_ROTATION * Math.abs(position);
        // Example: width 1000 and position 0.5 give a translation of -95 px and a rotationY of -15
        // degrees, at full alpha.
        view.setTranslationX(view.getWidth() * -position * 0.19f);
        view.setPivotX(view.getWidth() * PIVOT_RATIO);
        view.setPivotY(view.getHeight() * PIVOT_RATIO);
        view.setRotationY(-rotation);
        view.setAlpha(1.0f);
    }

    private void applyFade(View view, float position) {
        // Position -0.25 gives alpha 0.75, and the translation opposite to the position cancels
        // the pager's own offset of the page.
        view.setAlpha(1.0f + position);
        view.setTranslationX(-view.getWidth() * position);
        view.setRotationY(0f);
    }

    private void applyHidden(View view, float position) {

    }

    @Override
    public void transformPage(View page, float position) {
        // Position 0 falls into the fade branch, which gives alpha 1, translation 0 and no
        // rotation.
        if (position < -1.0f) { // [-Infinity,-1.0f)
            // this page is far left-of-screen
            applyHidden(page, position);
        } else if (position <= 0.0f) { // [-1.0f, 0.0f]
            // this page is left-of-centered
            applyFade(page, position);
        } else if (position <= 1.0f) { // [0.0f, 1.0f]
            // this page is right-of-centered
            applyRotation(page, position);
        } else { // [1.0f, +Infinity]
            // this page is far right-of-screen
            applyHidden(page, position);
        }
    }
}
