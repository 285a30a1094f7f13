/*
 * Shrinks and fades ViewPager pages as they leave the center, using either the defaults or a
 * custom minScale, minAlpha and sideScale. Pages more than one page away are made invisible,
 * scaled to sideScale and pushed half a page width toward the center.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

//缩放+透明度
public class ScaleFadePageTransformer implements ViewPager.PageTransformer{
    private float minScale = 0.9f;
    private float minAlpha = 0.5f;
    private float sideScale = 0.9f;

    public ScaleFadePageTransformer() {
    }

    /**
     * minScale must be below 1, since the alpha formula divides by 1 minus minScale.
     */
    public ScaleFadePageTransformer(float minScale, float minAlpha, float sideScale) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.sideScale = sideScale;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        //(这里之所以比较的是-1,1，是因为：当somePageView向左滑动时,somePageView对应的position属性值会从0变为-1,
        //当somePageView向右滑动时，somePageView对应的position属性值会position从0变为1)
        if (position < -1) { // [-Infinity,-1)
            //position<-1表示somePageView已滑出屏幕左侧，后面的pageView也看不见，所以不管
            page.setAlpha(0);
            page.setScaleX(sideScale);
            page.setScaleY(sideScale);
            page.setTranslationX(pageWidth/2);

        } else if (position <= 1) { // [-1,1]
            //对ViewPager页面的所有的属性做动画：比如透明度、比例、位移;做动画的时候，要考虑这些属性的顺序和复杂度。
            //position=-1时，somePageView会移出屏幕左侧或右侧，position=1时，somePageView已经完全不在屏幕内。
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            // For a 1000 x 2000 page at position -0.05, scaleFactor 0.95 gives a vMargin of 50 and
            // an hMargin of 25, so the translation is 25 - 25 = 0.
            float vMargin = pageHeight * (1 - scaleFactor) / 2;
            float hMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(hMargin - vMargin / 2);
            } else {
                page.setTranslationX(-hMargin + vMargin / 2);
            }
            // Alpha maps scaleFactor from minScale..1 onto minAlpha..1. With the defaults, 0.95
            // gives 0.5 + 0.5 × 0.5 = 0.75, and any page 0.1 or more from the center stays at 0.5.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            //Math.abs(position)是从1渐变到0，scaleFactor是从minScale渐变到1（在这里即从0.9到1）
            page.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));

        } else { // (1,+Infinity]
            page.setAlpha(0);
            page.setScaleX(sideScale);
            page.setScaleY(sideScale);
            page.setTranslationX(-pageWidth/2);

        }
    }

}
