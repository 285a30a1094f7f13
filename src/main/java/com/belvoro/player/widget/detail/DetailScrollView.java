package com.belvoro.player.widget.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

/**
 * 文章详情容器：上面是文章 DetailWebView，下面是评论 DetailRecyclerView，两者连成一屏滚动。
 * Each child is one screen high and they are stacked. Scrolling towards the comments first moves
 * the page inside the web view, then this view until the list fills it, then the list; going back
 * runs the other way. Once the list fills this view, drags that the list can take are left to the
 * list itself, and a fling that reaches the list is handed to it, so its own scroll listeners see
 * its scroll states.
 */
public class DetailScrollView extends ViewGroup {

    /**
     * Found by type as children are added, and either may be null; every scroll step checks for
     * that.
     */
    private DetailWebView webView;
    private DetailRecyclerView recyclerView;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Scroller position already applied. computeScroll applies only the change since this value,
     * and each fling starts at 0.
     */
    private int lastFlingY;

    public DetailScrollView(Context context) {
        this(context, null);
    }

    public DetailScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Children are picked by type, not by order; a later child of the same type replaces the
        // earlier one.
        if (child instanceof DetailWebView) {
            webView = (DetailWebView) child;
        } else if (child instanceof DetailRecyclerView) {
            recyclerView = (DetailRecyclerView) child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == webView) {
            webView = null;
        } else if (child == recyclerView) {
            recyclerView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Every visible child is made exactly this view's size, whatever its layout params
                // ask.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children are stacked in child order. Two children 1920 high end at 3840.
                child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
        // Clamps the scroll after a layout so a shrink, such as a child set to GONE, does not
        // leave the view past its end.
        scrollTo(0, Math.min(getScrollY(), getMaxScrollY()));
    }

    private int getMaxScrollY() {
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                contentHeight += child.getMeasuredHeight();
            }
        }
        // Two 1920 children in a 1920-high view give 1920. Content shorter than the view gives 0.
        return Math.max(0, contentHeight - getHeight());
    }

    /**
     * The web view does not get to keep a drag to itself, since this view scrolls its page; the
     * list is never intercepted while it can take the drag (see listTakesDrag). The request still
     * goes on to this view's own parent.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // super is not called, so this view's own disallow flag is never set and
        // onInterceptTouchEvent always runs.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * True when the list fills this view, the touch started on it and the list can move the way
     * the finger goes (fingerDelta &lt; 0 is a finger moving up).
     */
    private boolean listTakesDrag(float fingerDelta) {
        if (recyclerView == null || getScrollY() < getMaxScrollY()) {
            return false;
        }
        // downY is in view coordinates; adding scrollY turns it into content coordinates to
        // compare with the list's top.
        if (downY + getScrollY() < recyclerView.getTop()) {
            return false;
        }
        // An upward finger always goes to the list. A downward one goes to it only while the list
        // is not at its top; otherwise this view scrolls back towards the article.
        return fingerDelta < 0 || recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                // A touch stops a running fling.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Takes the drag only after the touch slop, only when the move is mostly vertical,
                // and only when the list cannot take it.
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && !listTakesDrag(dy)) {
                    dragging = true;
                    // Starting from here means the slop distance itself is not scrolled.
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // This path covers a drag that was never intercepted because no child consumed the
                // down event.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                }
                if (dragging) {
                    // Only whole pixels are applied, and the fraction carries over. For example,
                    // lastY 100.0 and y 97.4 give delta 2, lastY becomes 98.0, and 0.6 waits for
                    // the next move.
                    int delta = (int) (lastY - y);
                    lastY -= delta;
                    scrollContent(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity is measured in pixels per second and capped at the system maximum
                    // fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        // The sign is flipped because a finger moving up has negative velocity but
                        // scrolls towards the comments, which is positive here.
                        fling((int) -velocityY);
                    }
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        // Every event is consumed so the whole gesture stays with this view.
        return true;
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * @param dy pixels; positive moves towards the comments
     */
    private void scrollContent(int dy) {
        // Each step returns the pixels it used and passes the rest on. For example, dy 50 with 20
        // px of page left gives web 20, then self 30.
        if (dy > 0) {
            dy -= scrollWebBy(dy);
            dy -= scrollSelfBy(dy);
            scrollListBy(dy);
        } else if (dy < 0) {
            dy -= scrollListBy(dy);
            dy -= scrollSelfBy(dy);
            scrollWebBy(dy);
        }
    }

    /**
     * Scrolls the page inside the web view, only while the web view is fully shown.
     *
     * @return the pixels used
     */
    private int scrollWebBy(int dy) {
        // Once this view has scrolled past the web view's top, the page inside it is left alone.
        if (dy == 0 || webView == null || getScrollY() > webView.getTop()) {
            return 0;
        }
        int before = webView.getScrollY();
        // Clamped to 0 at the top and to the web view's getMaxScrollY() at the bottom.
        int target = Math.max(0, Math.min(before + dy, webView.getMaxScrollY()));
        webView.scrollTo(webView.getScrollX(), target);
        return target - before;
    }

    /**
     * @return the pixels used
     */
    private int scrollSelfBy(int dy) {
        if (dy == 0) {
            return 0;
        }
        int before = getScrollY();
        int target = Math.max(0, Math.min(before + dy, getMaxScrollY()));
        scrollTo(0, target);
        return target - before;
    }

    /**
     * Scrolls the list, only while it fills this view.
     *
     * @return the pixels used
     */
    private int scrollListBy(int dy) {
        // The list only scrolls once this view is at its end, so the list fills it.
        if (dy == 0 || recyclerView == null || getScrollY() < getMaxScrollY()) {
            return 0;
        }
        int before = recyclerView.getScrollOffset();
        recyclerView.scrollBy(0, dy);
        return recyclerView.getScrollOffset() - before;
    }

    private void fling(int velocityY) {
        lastFlingY = 0;
        // Starts at 0 with no bounds; the scroll steps in computeScroll decide where the fling
        // stops.
        scroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        // Only the distance since the last frame is applied.
        int dy = y - lastFlingY;
        lastFlingY = y;
        if (dy > 0) {
            dy -= scrollWebBy(dy);
            dy -= scrollSelfBy(dy);
            if (dy > 0) {
                // The list fills this view now: it flings on by itself.
                if (recyclerView != null) {
                    // getCurrVelocity has no sign; it is used as positive because this branch
                    // moves towards the comments. The rest of this frame's dy is dropped.
                    recyclerView.fling(0, (int) scroller.getCurrVelocity());
                }
                scroller.abortAnimation();
                return;
            }
        } else if (dy < 0) {
            dy -= scrollListBy(dy);
            dy -= scrollSelfBy(dy);
            dy -= scrollWebBy(dy);
            if (dy < 0) {
                // Top of the page reached.
                scroller.abortAnimation();
                return;
            }
        }
        // Keep animating until the scroller finishes or one of the ends above is reached.
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
