/*
 * Gives ViewPager pages a 3D turn around the vertical axis while they are within one page of the
 * center, enlarging and rotating them as they move away and shifting them slightly back toward the
 * middle. Pages further off are reset to no translation and unit scale about a centered pivot.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

//左右旋转轮播
public class RotatePageTransformer implements ViewPager.PageTransformer {
    private static final float SCALE_FACTOR = 1.5F;
    private static final float ROTATION_DEGREES = 30.0F;

    public RotatePageTransformer() {
    }

    private void resetPage(View page, float position) {
        page.setTranslationX(0.0F);
        page.setPivotY(0.5F * page.getHeight());
        page.setPivotX(0.5F * page.getWidth());
        page.setScaleX(1.0F);
        page.setScaleY(1.0F);
    }

    /**
     * For position -0.5, scaleFactor is 1.25 and rotation is 15 degrees, and a 1000 px page shifts
     * 12.5 px right.
     */
    private void transformLeft(View page, float position) {
        float scaleFactor = Math.abs(position) * 0.5F + 1.0F;
        float rotation = ROTATION_DEGREES * Math.abs(position);
        page.setTranslationX(page.getWidth() * (scaleFactor - 1.0F) * 0.05F);
        page.setPivotY(0.5F * page.getHeight());
        page.setPivotX(0.5F * page.getWidth());
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setRotationY(rotation);
    }

    /**
     * Mirrors transformLeft with the shift and rotation signs flipped, so position 0.5 gives scale
     * 1.25, rotation -15 and a 12.5 px left shift.
     */
    private void transformRight(View page, float position) {
        float scaleFactor = Math.abs(position) * 0.5F + 1.0F;
        float rotation = ROTATION_DEGREES * Math.abs(position);
        page.setTranslationX(page.getWidth() * (scaleFactor - 1.0F) * -0.05F);
        page.setPivotY(0.5F * page.getHeight());
        page.setPivotX(0.5F * page.getWidth());
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setRotationY(-rotation);
    }

    @Override
    public void transformPage(View page, float position) {
        // Position 0 goes to transformLeft and leaves the page at scale 1 with no rotation.
        if (position < -1.0F) {
            resetPage(page, position);
        } else if (position <= 0.0F) {
            transformLeft(page, position);
        } else if (position <= 1.0F) {
            transformRight(page, position);
        } else {
            resetPage(page, position);
        }

    }
}
