package com.belvoro.player.widget.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pager-like layout: the item at the current position sits in the middle, the others
 * follow one interval apart. Subclasses give the interval and style each item by its distance from
 * the middle. Page changes are reported when scrolling stops.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public interface OnPageSelectedListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    protected Context context;
    /**
     * Width and height of an item (all items are taken to be the size of the first).
     */
    protected int decoratedMeasurement;
    protected int decoratedMeasurementInOther;
    /**
     * Left and top of the item in the middle.
     */
    protected int spaceMain;
    protected int spaceInOther;
    /**
     * Distance between the starts of two neighbouring items.
     */
    protected int interval;
    /**
     * Scroll position: interval times the position of the item in the middle.
     */
    protected int offset;

    private boolean canScroll = true;
    /**
     * NO_POSITION means that no position is waiting for the next layout.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int selectedPosition = 0;
    private OnPageSelectedListener onPageSelectedListener;

    protected ViewPagerLayoutManager(Context context) {
        this.context = context;
    }

    /**
     * @return the distance between the starts of two neighbouring items
     */
    protected abstract int setInterval();

    /**
     * @param targetOffset the item's distance from the middle (negative on the left)
     */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        onPageSelectedListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Puts the given position in the middle at the next layout, without animation.
     */
    public void setCurrentPosition(int position) {
        // Kept until the next layout, because offset = position * interval needs the measured
        // interval.
        pendingPosition = position;
        // Set here too, so the idle check does not report this jump as a new selection.
        selectedPosition = position;
        requestLayout();
    }

    @Override
    public void scrollToPosition(int position) {
        setCurrentPosition(position);
    }

    public int getCurrentPosition() {
        if (interval == 0 || getItemCount() == 0) {
            return 0;
        }
        // Rounds to the nearest item, e.g. offset 900 with interval 640 is 1.4, giving item 1. The
        // result is clamped to the adapter's range.
        int position = Math.round(offset / (float) interval);
        return Math.max(0, Math.min(position, getItemCount() - 1));
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScroll;
    }

    private int getMaxOffset() {
        // One item or none gives 0, so no scrolling is possible.
        return Math.max(0, (getItemCount() - 1) * interval);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter starts at its first item.
        removeAllViews();
        offset = 0;
        selectedPosition = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // Only item 0 is measured; every item is laid out at this size.
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);
        decoratedMeasurement = getDecoratedMeasuredWidth(scrap);
        decoratedMeasurementInOther = getDecoratedMeasuredHeight(scrap);
        recycler.recycleView(scrap);
        // Centres one item between the paddings, e.g. width 1080, no padding, item 600 gives 240.
        spaceMain = (getWidth() - getPaddingLeft() - getPaddingRight() - decoratedMeasurement) / 2 + getPaddingLeft();
        // Clamped at 0, so an item taller than the space starts at the top padding.
        spaceInOther = Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - decoratedMeasurementInOther) / 2) + getPaddingTop();
        interval = setInterval();
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * interval;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Brings the offset back in range after the list shrinks or a pending position lies past
        // the end.
        offset = Math.max(0, Math.min(offset, getMaxOffset()));
        layoutItems(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // At either end less than dx is consumed, and the returned amount tells RecyclerView the
        // edge was reached.
        int target = Math.max(0, Math.min(offset + dx, getMaxOffset()));
        int consumed = target - offset;
        offset = target;
        layoutItems(recycler);
        return consumed;
    }

    /**
     * Lays out the items that can be seen around the middle and recycles the rest.
     */
    private void layoutItems(RecyclerView.Recycler recycler) {
        // Each pass rebuilds all children from scrap; views not used again are recycled at the
        // end.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (interval > 0) {
            // Estimates the first index that may show. The visibility test below drops any that do
            // not.
            int first = Math.max(0, (offset - spaceMain - decoratedMeasurement) / interval);
            int last = Math.min(itemCount - 1, (offset + getWidth() - spaceMain) / interval + 1);
            for (int i = first; i <= last; i++) {
                int targetOffset = i * interval - offset;
                int left = spaceMain + targetOffset;
                // The index range can overshoot, so items wholly outside the width are skipped.
                if (left + decoratedMeasurement < 0 || left > getWidth()) {
                    continue;
                }
                View item = recycler.getViewForPosition(i);
                measureChildWithMargins(item, 0, 0);
                addView(item);
                layoutDecoratedWithMargins(item, left, spaceInOther,
                        left + decoratedMeasurement, spaceInOther + decoratedMeasurementInOther);
                // targetOffset is 0 for the middle item and negative to its left.
                setItemViewProperty(item, targetOffset);
            }
        }
        // Copied first, because recycleView removes the holder from the scrap list while it is
        // being iterated.
        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrapList) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Null gives the smooth scroller no direction.
        if (getItemCount() == 0) {
            return null;
        }
        // -1 scrolls towards the start. A target at the current offset gets 1.
        return new PointF(targetPosition * interval < offset ? -1 : 1, 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Every state change is passed on, before the selection check.
        if (onPageSelectedListener != null) {
            onPageSelectedListener.onPageScrollStateChanged(state);
        }
        // A page is reported only when scrolling stops and only if it changed, so one settle gives
        // at most one report.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int position = getCurrentPosition();
            if (position != selectedPosition) {
                selectedPosition = position;
                if (onPageSelectedListener != null) {
                    onPageSelectedListener.onPageSelected(position);
                }
            }
        }
    }
}
