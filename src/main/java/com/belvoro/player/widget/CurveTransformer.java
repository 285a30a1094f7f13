/*
 * Scales each gallery item around its centre, shrinking it by 0.2 for each unit of fraction in
 * either direction: fraction 0 gives 1.0, and 1 or -1 gives 0.8.
 */
package com.belvoro.player.widget;

import android.view.View;

public class CurveTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final String TAG = "CurveTransformer";

    @Override
    public void transformItem(GalleryLayoutManager galleryLayoutManager, View view, float fraction) {
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight() / 2.0f);

        float scale = 1.0f - 0.2f * Math.abs(fraction);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
