/*
 * A LinearLayoutManager that measures every adapter item up front and sizes the RecyclerView to
 * fit them all. Along the orientation, the item sizes with margins are summed; across it, the
 * first item's size is used; a dimension whose spec is EXACTLY keeps the spec's size instead.
 * Vertical scrolling is turned off.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExpansiveLayoutManager extends LinearLayoutManager {

    /**
     * Scratch array reused for every item: index 0 holds the width and index 1 the height, both
     * with margins included.
     */
    private int[] measuredSizes = new int[2];
    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] result) {
        // Each view is fetched, measured and handed back to the recycler once its sizes are
        // copied.
        View view = recycler.getViewForPosition(position);

        if (view != null) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

            // The child specs come from the given specs minus this manager's padding, combined
            // with the item's own width and height params.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height);

            view.measure(childWidthSpec, childHeightSpec);

            result[0] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            result[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;

            recycler.recycleView(view);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int wSpecMode = View.MeasureSpec.getMode(widthSpec);
        int hSpecMode = View.MeasureSpec.getMode(heightSpec);
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        int widthSize = 0;
        int heightSize = 0;

        // Example, vertical: items 40, 50 and 60 px tall, the first 100 px wide, give 150 tall by
        // 100 wide unless a spec is EXACTLY. With no items, both sizes stay 0.
        for (int i = 0; i < getItemCount(); ++i) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);

            if (getOrientation() == HORIZONTAL) {
                widthSize += measuredSizes[0];

                if (i == 0) {
                    heightSize = measuredSizes[1];
                }
            } else {
                heightSize += measuredSizes[1];

                if (i == 0) {
                    widthSize = measuredSizes[0];
                }
            }
        }

        widthSize = wSpecMode == View.MeasureSpec.EXACTLY ? width : widthSize;
        heightSize = hSpecMode == View.MeasureSpec.EXACTLY ? height : heightSize;

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public ExpansiveLayoutManager(Context context) {
        super(context);
    }

    public ExpansiveLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ExpansiveLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
