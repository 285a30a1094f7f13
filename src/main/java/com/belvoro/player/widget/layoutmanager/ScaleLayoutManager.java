package com.belvoro.player.widget.layoutmanager;

import android.content.Context;
import android.view.View;

/**
 * Carousel whose middle item is full size; the others shrink with their distance from the middle,
 * down to MIN_SCALE one interval away.
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private static final float MIN_SCALE = 0.8f;

    /**
     * Gap between two neighbouring items, in pixels.
     */
    private final int itemSpace;

    private ScaleLayoutManager(ScaleLayoutBuilder builder) {
        super(builder.context);
        this.itemSpace = builder.itemSpace;
    }

    @Override
    protected int setInterval() {
        // The base layout measures decoratedMeasurement before it calls this. With item width 600
        // and space 40, item starts lie 640 apart.
        return itemSpace + decoratedMeasurement;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float scale = calculateScale(targetOffset);
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }

    private float calculateScale(float targetOffset) {
        // Before the first layout the interval is 0, and the division below would fail.
        if (interval == 0) {
            return 1f;
        }
        // Capped at one interval, so items farther out stay at MIN_SCALE.
        float distance = Math.min(Math.abs(targetOffset), interval);
        // With interval 640 and offset 320, the scale is 1 - 0.2 * 320 / 640 = 0.9.
        return 1f - (1f - MIN_SCALE) * distance / interval;
    }

    public static class ScaleLayoutBuilder {
        private final Context context;
        private final int itemSpace;

        /**
         * @param itemSpace gap between two neighbouring items, in pixels
         */
        public ScaleLayoutBuilder(Context context, int itemSpace) {
            this.context = context;
            this.itemSpace = itemSpace;
        }

        public ScaleLayoutManager build() {
            return new ScaleLayoutManager(this);
        }
    }
}
