/*
 * Turns ViewPager pages in 3D and shrinks them toward half size as they move toward one page from
 * the center, while pulling them a fraction of their width back toward the middle. Pages past
 * position 1 are left untouched.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

//左右3D旋转轮播
public class SpinPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_ROTATION = 30.0f;


    @Override
    public void transformPage(View page, float position) {

        // At position -0.4, scaleFactor is 0.8 and rotation is 12 degrees, and a 1000 px page
        // moves 76 px right.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));//范围在0.5-1
        float rotation = MAX_ROTATION * Math.abs(position);
        //向左
        if (position <= 0f) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(0.5f * page.getHeight());
            page.setPivotX(0.5f * page.getWidth());
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(rotation);
            //向右
        } else if (position <= 1f) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(0.5f * page.getHeight());
            page.setPivotX(0.5f * page.getWidth());
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(-rotation);
        }
    }

}
