/*
 * Lays out two panels side by side so that dragging the first one sideways drags the second one
 * along with it. Child 0 is the dragged panel and child 1 is the content revealed to its right.
 * onFinishInflate finds the panels and onMeasure records their widths, and the drag callbacks and
 * open/close targets depend on both. A drag is intercepted only for a mostly horizontal gesture.
 * On release the layout settles open or closed through ViewDragHelper, with frames driven by
 * computeScroll, and the listener receives a drag fraction, onOpen and onClose.
 */
package com.belvoro.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 控制左右滑动的DragView...
 */
public class ViewDragLayout extends LinearLayout {
    private ViewDragHelper dragHelper;
    private GestureDetectorCompat gestureDetector;
    /**
     * This is the last left edge reported by the helper, zero or negative for the drag panel. It
     * is read on release to choose between open and close.
     */
    private int dragOffset;
    private ViewGroup dragPanel;
    private ViewGroup contentPanel;
    /**
     * Both widths are refreshed on every measure and stay 0 until the first one.
     */
    private int dragPanelWidth;
    private int contentPanelWidth;
    /**
     * open() and close() set this at once, before their slide animation finishes.
     */
    private boolean open = false;
    private OnViewDragListener dragListener;

    public ViewDragLayout(Context context) {
        super(context);
        initHelpers();
    }

    public ViewDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers();
    }

    public ViewDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewDragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHelpers();
    }


    @Override
    public void computeScroll() {
        // continueSettling advances one frame of a slide, so the layout keeps invalidating until
        // it returns false.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        dragPanel = (ViewGroup) getChildAt(0);
        contentPanel = (ViewGroup) getChildAt(1);
        // Clickable panels consume the down event, so a drag only starts through
        // onInterceptTouchEvent.
        contentPanel.setClickable(true);
        dragPanel.setClickable(true);
        super.onFinishInflate();
    }


    /**
     * 是否拦截touch事件处理...
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the helper wants the event and the gesture is mostly horizontal.
        // Both always see the event (no short-circuit), so the detector gets the gesture's down.
        return dragHelper.shouldInterceptTouchEvent(ev) & gestureDetector.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        dragPanelWidth = dragPanel.getMeasuredWidth();
        contentPanelWidth = contentPanel.getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Exceptions from the helper are printed and swallowed.
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 設置拖動監聽...
     *
     * @param listener 監聽
     */
    public void setOnViewDragListener(OnViewDragListener listener) {
        dragListener = listener;
    }

    /**
     * 初始化協助者實例...
     */
    private void initHelpers() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        gestureDetector = new GestureDetectorCompat(getContext(), new HorizontalScrollListener());
    }

    /**
     * 判断當前狀態是否是打開...
     *
     * @return 是否打開
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * 打開...
     */
    public void open() {
        // Slides the drag panel left by the content width. With 200 px of content, its left edge
        // ends at -200. The listener and the flag are updated immediately.
        if (dragHelper.smoothSlideViewTo(dragPanel, -contentPanelWidth, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        if (dragListener != null) {
            dragListener.onOpen();
        }
        open = true;
    }


    /**
     * 關閉...
     */
    public void close() {
        if (dragHelper.smoothSlideViewTo(dragPanel, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        if (dragListener != null) {
            dragListener.onClose();
        }
        open = false;
    }


    /**
     * {@link ViewDragHelper} 回调实现类...
     */
    class DragCallback extends ViewDragHelper.Callback {

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A range above zero lets the helper intercept drags that start over the clickable
            // panels.
            return dragPanelWidth;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the drag panel is captured. The content panel moves only through the offsets
            // applied in onViewPositionChanged.
            return dragPanel == child;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == dragPanel) {
                // Keeps the left edge within [-paddingLeft - contentPanelWidth, 0]. With no
                // padding and 200 px of content, a proposed -250 becomes -200 and +30 becomes 0.
                return Math.min(Math.max(-getPaddingLeft() - contentPanelWidth, left), 0);
            } else {
                return Math.min(Math.max(left, getPaddingLeft() + dragPanelWidth - contentPanelWidth), getPaddingLeft() + dragPanelWidth + getPaddingRight());
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dragOffset = left;
            // The fraction is taken against the drag panel width. For example, left -150 with a
            // 600 px panel gives 0.25.
            float offset = Math.abs((float) left / dragPanelWidth);
            if (dragListener != null) {
                dragListener.onDrag(offset);
            }
            if (changedView == dragPanel) {
                // Shifts the other panel by the same dx so the two stay side by side.
                contentPanel.offsetLeftAndRight(dx);
            } else {
                dragPanel.offsetLeftAndRight(dx);
            }

            invalidate();
        }


        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == dragPanel) {
                // A still or leftward release opens once at least half the content is shown. With
                // 200 px of content, an offset of -120 opens and -80 closes.
                if (xvel <= 0) {
                    if (-dragOffset >= contentPanelWidth / 2 && -dragOffset <= contentPanelWidth) {
                        open();
                    } else {
                        close();
                    }
                } else {
                    // A rightward release closes unless the offset lies outside the range 0 to
                    // contentPanelWidth. For example, -150 with 200 px of content closes.
                    if (-dragOffset < 0 || -dragOffset > contentPanelWidth) {
                        open();
                    } else {
                        close();
                    }
                }
            }
        }
    }

    /**
     * 水平拖动监听...
     * 主要用于确定视图所滚动的方向...
     */
    private class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // True when the horizontal movement is at least the vertical one, for example
            // distanceX 10 and distanceY 4. onInterceptTouchEvent needs this true to take over the
            // gesture.
            return Math.abs(distanceY) <= Math.abs(distanceX);
        }
    }

    public interface OnViewDragListener {
        /**
         * 拖动时的抽象方法...
         *
         * @param offset 偏移量
         */
        void onDrag(float offset);

        /**
         * 当拖动打开时的回调...
         */
        void onOpen();

        /**
         * 当拖动关闭时的回调...
         */
        void onClose();
    }
}
