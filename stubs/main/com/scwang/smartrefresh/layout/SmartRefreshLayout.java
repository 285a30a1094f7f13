/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a layout around one
 * content view (usually a RecyclerView) that calls onRefresh when the content is pulled down from
 * its top and onLoadMore when the content reaches its end (scrolled there, or pulled up there), with
 * the finish calls the app makes. Header and footer are built in code.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;
    private static final int STATE_FINISHING = 4;

    /** Finger movement is damped by this factor while pulling. */
    private static final float DRAG_RATE = 0.5f;
    private static final long RESULT_SHOW_MILLIS = 300L;

    private final LinearLayout header;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    private final LinearLayout footer;
    private final TextView footerText;
    private final ProgressBar footerProgress;
    /** Height of header and footer, and the pull distance that triggers them. */
    private final int extent;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_IDLE;
    private boolean noMoreData;
    /** Positive: header shown by this many pixels; negative: footer shown. */
    private float offset;
    private float downY;
    private float dragStartY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    private ValueAnimator animator;
    private RecyclerView watchedList;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are only passed on to FrameLayout here, and the header and footer are always
     * these built-in bars. SmartRefreshLayout itself reads its srl attributes and can take header
     * and footer views from its children.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = newBar(context);
        headerProgress = newProgress(context);
        headerText = newText(context, "下拉可以刷新");
        header.addView(headerProgress);
        header.addView(headerText);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, extent, Gravity.TOP));

        footer = newBar(context);
        footerProgress = newProgress(context);
        footerText = newText(context, "上拉加载更多");
        footer.addView(footerProgress);
        footer.addView(footerText);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, extent, Gravity.BOTTOM));

        applyOffset(0);
    }

    private static LinearLayout newBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        return bar;
    }

    private static ProgressBar newProgress(Context context) {
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        return progress;
    }

    private static TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(20, 0, 0, 0);
        return textView;
    }

    /** The content is the one child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void watchContent() {
        View content = content();
        if (content instanceof RecyclerView && content != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(scrollListener);
            }
            watchedList = (RecyclerView) content;
            watchedList.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchContent();
        applyOffset(offset);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContent();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        watchContent();
        return this;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (dragDirection == 0 && state == STATE_IDLE) {
                    float dy = y - downY;
                    if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                        dragDirection = 1;
                    } else if (dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1)) {
                        dragDirection = -1;
                    }
                    if (dragDirection != 0) {
                        state = STATE_PULLING;
                        dragStartY = y;
                        // The content must stop its own handling of this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragDirection != 0) {
                    float distance = (y - dragStartY) * DRAG_RATE;
                    applyOffset(dragDirection > 0 ? Math.max(0, distance) : Math.min(0, distance));
                    showPullText();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    dragDirection = 0;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showPullText() {
        if (offset > 0) {
            headerProgress.setVisibility(View.GONE);
            headerText.setText(offset >= extent ? "释放立即刷新" : "下拉可以刷新");
        } else if (offset < 0) {
            footerProgress.setVisibility(View.GONE);
            if (noMoreData) {
                footerText.setText("没有更多数据了");
            } else {
                footerText.setText(-offset >= extent ? "释放立即加载" : "上拉加载更多");
            }
        }
    }

    private void release() {
        if (offset >= extent) {
            startRefresh();
        } else if (-offset >= extent && !noMoreData) {
            startLoadMore();
        } else {
            animateOffset(0, true);
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        // A refresh reloads from the first page, so load-more is possible again.
        noMoreData = false;
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText("正在刷新...");
        animateOffset(extent, false);
        refreshListener.onRefresh(this);
    }

    private void autoLoadMore() {
        if (state == STATE_IDLE && !noMoreData && loadMoreListener != null) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText("正在加载...");
        animateOffset(-extent, false);
        loadMoreListener.onLoadMore(this);
    }

    // ---------------------------------------------------------------- finish calls

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == STATE_REFRESHING) {
            state = STATE_FINISHING;
            headerProgress.setVisibility(View.GONE);
            headerText.setText(success ? "刷新完成" : "刷新失败");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateOffset(0, true);
                }
            }, RESULT_SHOW_MILLIS);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (success) {
            noMoreData = false;
        }
        endLoadMore(success ? "加载完成" : "加载失败");
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        endLoadMore("没有更多数据了");
        return this;
    }

    private void endLoadMore(String text) {
        if (state == STATE_LOADING) {
            state = STATE_FINISHING;
            footerProgress.setVisibility(View.GONE);
            footerText.setText(text);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateOffset(0, true);
                }
            }, RESULT_SHOW_MILLIS);
        }
    }

    // ---------------------------------------------------------------- offset

    /** Moves content, header and footer; {@code toIdle} returns the layout to idle at the end. */
    private void animateOffset(float target, final boolean toIdle) {
        if (animator != null) {
            animator.cancel();
        }
        if (toIdle && state != STATE_REFRESHING && state != STATE_LOADING) {
            state = STATE_FINISHING;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && toIdle) {
                    state = STATE_IDLE;
                }
            }
        });
        animator.start();
    }

    private void applyOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        // Header sits just above the content, footer just below; outside the bounds they are
        // clipped away.
        header.setTranslationY(value - extent);
        footer.setTranslationY(value + extent);
    }
}
