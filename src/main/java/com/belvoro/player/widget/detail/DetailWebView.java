package com.belvoro.player.widget.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Article WebView in a DetailScrollView; reports its own content scrolling to a ScrollListener.
 */
public class DetailWebView extends WebView {

    public interface ScrollListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private ScrollListener scrollListener;

    public DetailWebView(Context context) {
        super(context);
    }

    public DetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads View's setter by parameter type, so only this ScrollListener gets the calls below.
     * Null stops the reports.
     */
    public void setOnScrollChangeListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // WebView handles its own scroll first, then the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Largest vertical scroll position of the page content, in pixels.
     */
    int getMaxScrollY() {
        // Range minus extent is how far the content reaches past the view. A page shorter than the
        // view gives 0, e.g. range 1800 and extent 2000.
        return Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
    }
}
