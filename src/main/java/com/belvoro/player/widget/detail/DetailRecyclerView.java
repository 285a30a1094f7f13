package com.belvoro.player.widget.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Comment list under the article in a DetailScrollView. Uses a vertical LinearLayoutManager when
 * the layout sets none.
 */
public class DetailRecyclerView extends RecyclerView {

    public DetailRecyclerView(Context context) {
        this(context, null);
    }

    public DetailRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A layout manager set by the layout attributes during super() is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Current vertical scroll position of the list, in pixels.
     */
    int getScrollOffset() {
        // scrollBy returns nothing, so DetailScrollView compares this value before and after a
        // scroll to learn how many pixels the list took.
        return computeVerticalScrollOffset();
    }
}
