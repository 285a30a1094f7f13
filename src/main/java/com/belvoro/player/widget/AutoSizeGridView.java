/*
 * A GridView that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling itself, and reports size changes to an optional listener.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AutoSizeGridView extends GridView {
    private SizeChangeListener sizeChangeListener;

    public interface SizeChangeListener {
        void onSizeChange(int width, int height, int oldWidth, int oldHeight);
    }

    // Measure with an unbounded height so every row is laid out.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size within MeasureSpec's size bits, because the top two
        // bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The listener is called before GridView handles the change.
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChange(w, h, oldw, oldh);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public AutoSizeGridView(Context context) {
        super(context);
    }

    public AutoSizeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
