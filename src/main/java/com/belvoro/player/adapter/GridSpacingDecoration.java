/*
 * Computes per-item offsets so a grid-like RecyclerView gets even gaps between cells. The
 * cross-axis spacing is split across the spanCount slots of each line. Constructors and chainable
 * setters fill the same fields before the decoration is attached, and getItemOffsets reads them on
 * every layout. includeEdge decides whether the outer borders also get spacing, and edgeOffset
 * adds extra space before the first line only.
 */
package com.belvoro.player.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount = 1;
    private int spacingX = 0;
    private int spacingY = 0;
    /**
     * Set only through its setter; every constructor leaves it at 0.
     */
    private int edgeOffset = 0;
    private boolean includeEdge = false;
    /**
     * Any value other than HORIZONTAL or VERTICAL sets no offsets at all.
     */
    private int orientation = RecyclerView.VERTICAL;// 0 is horizontal; 1 is vertical;


    public GridSpacingDecoration() {

    }

    public GridSpacingDecoration setEdgeOffset(int edgeOffset) {
        this.edgeOffset = edgeOffset;
        return this;
    }

    public GridSpacingDecoration setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public GridSpacingDecoration setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public GridSpacingDecoration setSpacingX(int spacingX) {
        this.spacingX = spacingX;
        return this;
    }

    public GridSpacingDecoration setSpacingY(int spacingY) {
        this.spacingY = spacingY;
        return this;
    }


    public GridSpacingDecoration setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }



    /**
     * A single vertical span with no horizontal spacing and no edge spacing.
     */
    public GridSpacingDecoration(int spacing) {
        this(1, 0, spacing, false, RecyclerView.VERTICAL);
    }

    public GridSpacingDecoration(int spacingX, int spacingY){
        this(1, spacingX, spacingY, true, RecyclerView.VERTICAL);
    }

    public GridSpacingDecoration(int spanCount, int spacingX, int spacingY) {
        this(spanCount, spacingX, spacingY, true, RecyclerView.VERTICAL);
    }

    public GridSpacingDecoration(int spanCount, int spacingX, int spacingY, boolean includeEdge) {
        this(spanCount, spacingX, spacingY, includeEdge, RecyclerView.VERTICAL);
    }

    public GridSpacingDecoration(int spanCount, int spacingX, int spacingY, boolean includeEdge, int orientation) {
        this.spanCount = spanCount;
        this.spacingX = spacingX;
        this.spacingY = spacingY;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the position alone, so every item is treated as one span wide.
        int column = position % spanCount; // item column

        if (orientation == RecyclerView.HORIZONTAL) {
            if (includeEdge) {
                // Same split as the vertical case with the axes swapped: column indexes the slot
                // across the height, and spacingY is shared between top and bottom.
                outRect.top = spacingY - column * spacingY / spanCount; // spacingY - column * ((1f / spanCount) * spacingY)
                outRect.bottom = (column + 1) * spacingY / spanCount; // (column + 1) * ((1f / spanCount) * spacingY)

                if (position < spanCount) { // left edge
                    outRect.left = spacingX + edgeOffset;
                }
                outRect.right = spacingX; // item right
            } else {
                outRect.top = column * spacingY / spanCount; // column * ((1f / spanCount) * spacingY)
                outRect.bottom = spacingY - (column + 1) * spacingY / spanCount; // spacingY - (column + 1) * ((1f /    spanCount) * spacingY)

                if (position >= spanCount) {
                    outRect.left = spacingX; // item left
                } else {
                    outRect.left = edgeOffset;
                }
            }
        } else if (orientation == RecyclerView.VERTICAL) {
            if (includeEdge) {
                // Integer math multiplies before dividing. With spanCount 3 and spacingX 30,
                // columns 0, 1, 2 get left 30, 20, 10 and right 10, 20, 30, so each inner gap is
                // 10+20 = 30 and both outer edges are 30.
                outRect.left = spacingX - column * spacingX / spanCount; // spacingX - column * ((1f / spanCount) * spacingX)
                outRect.right = (column + 1) * spacingX / spanCount; // (column + 1) * ((1f / spanCount) * spacingX)

                // Only the first line gets top spacing plus edgeOffset, and every item gets
                // spacingY below, so lines end up spacingY apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacingY + edgeOffset;
                }
                outRect.bottom = spacingY; // item bottom
            } else {
                // Without edges the same 30 splits as left 0, 10, 20 and right 20, 10, 0: inner
                // gaps stay 30 and the outer sides get nothing.
                outRect.left = column * spacingX / spanCount; // column * ((1f / spanCount) * spacingX)
                outRect.right = spacingX - (column + 1) * spacingX / spanCount; // spacingX - (column + 1) *    ((1f /	 spanCount) * spacingX)

                // Later lines get spacingY above, and the first line gets only edgeOffset.
                if (position >= spanCount) {
                    outRect.top = spacingY; // item top
                } else {
                    outRect.top = edgeOffset;
                }
            }
        }
    }
}
