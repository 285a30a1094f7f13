package com.belvoro.player.widget;

import android.content.Context;
import android.view.View;

import com.belvoro.player.widget.layoutmanager.ViewPagerLayoutManager;

/**
 * Horizontal gallery: items lie side by side with the current one in the middle; an
 * ItemTransformer may restyle each item by its distance from the middle.
 */
public class GalleryLayoutManager extends ViewPagerLayoutManager {

    public interface ItemTransformer {
        /**
         * @param fraction the item's distance from the middle in item widths, e.g. -1 for the
         *                 item just left of the middle one
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private ItemTransformer itemTransformer;

    public GalleryLayoutManager(Context context) {
        super(context);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    protected int setInterval() {
        // Items are spaced one decorated item apart, so the fraction changes by 1 per item.
        return decoratedMeasurement;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        // interval 0 would make the fraction infinite or NaN; the transformer is skipped then.
        // Example: offset -300 with interval 300 gives -1.
        if (itemTransformer != null && interval != 0) {
            itemTransformer.transformItem(this, itemView, targetOffset / interval);
        }
    }
}
