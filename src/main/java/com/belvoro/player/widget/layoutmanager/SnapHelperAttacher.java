package com.belvoro.player.widget.layoutmanager;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Settles a ViewPagerLayoutManager list on one item at a time, centred, after each drag or fling.
 */
public class SnapHelperAttacher extends PagerSnapHelper {

    /**
     * The list must not have another fling listener yet.
     */
    public void attachTo(RecyclerView recyclerView) {
        // attachToRecyclerView throws IllegalStateException when the list already has a fling
        // listener.
        attachToRecyclerView(recyclerView);
    }
}
