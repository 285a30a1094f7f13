/*
 * Stand-in for the LoadManager library com.zhangyf.loadmanagerlib (not served by any registry
 * here): switches between loading, retry (error), empty and content views over the view, activity
 * or fragment it is generated for. The content view is moved into a FrameLayout that takes its
 * place in its parent; the state views are laid over it there and built on first use, from the
 * listener's layout when it names one, else in code.
 */
package com.zhangyf.loadmanagerlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LoadingAndRetryManager {

    /** Returned by the listener's generate*LayoutId when the built-in view is to be used. */
    public static final int NO_LAYOUT_ID = 0;

    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_RETRY = 2;
    private static final int STATE_EMPTY = 3;

    private final FrameLayout container;
    private final View contentView;
    private final OnLoadingAndRetryListener listener;
    private View loadingView;
    private View retryView;
    private View emptyView;

    private LoadingAndRetryManager(View content, OnLoadingAndRetryListener listener) {
        this.contentView = content;
        this.listener = listener;
        this.container = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param activityOrFragmentOrView an Activity (its content view is used), a Fragment (its view)
     *                                 or a View
     */
    public static LoadingAndRetryManager generate(Object activityOrFragmentOrView,
                                                  OnLoadingAndRetryListener listener) {
        View content;
        if (activityOrFragmentOrView instanceof Activity) {
            ViewGroup root = ((Activity) activityOrFragmentOrView).findViewById(android.R.id.content);
            content = root.getChildAt(0);
        } else if (activityOrFragmentOrView instanceof Fragment) {
            content = ((Fragment) activityOrFragmentOrView).getView();
        } else if (activityOrFragmentOrView instanceof View) {
            content = (View) activityOrFragmentOrView;
        } else {
            throw new IllegalArgumentException("generate needs an Activity, a Fragment or a View");
        }
        return new LoadingAndRetryManager(content, listener);
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showRetry() {
        show(STATE_RETRY);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showContent() {
        show(STATE_CONTENT);
    }

    private void show(final int state) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    show(state);
                }
            });
            return;
        }
        View target = null;
        if (state == STATE_LOADING) {
            if (loadingView == null) {
                loadingView = createView(listener == null ? NO_LAYOUT_ID : listener.generateLoadingLayoutId(), STATE_LOADING);
                if (listener != null) {
                    listener.onLoadingEvent(loadingView);
                }
            }
            target = loadingView;
        } else if (state == STATE_RETRY) {
            if (retryView == null) {
                retryView = createView(listener == null ? NO_LAYOUT_ID : listener.generateRetryLayoutId(), STATE_RETRY);
                if (listener != null) {
                    listener.onRetryEvent(retryView);
                }
            }
            target = retryView;
        } else if (state == STATE_EMPTY) {
            if (emptyView == null) {
                emptyView = createView(listener == null ? NO_LAYOUT_ID : listener.generateEmptyLayoutId(), STATE_EMPTY);
                if (listener != null) {
                    listener.onEmptyEvent(emptyView);
                }
            }
            target = emptyView;
        }
        // The content keeps its place (and size) while hidden; it takes no touches then.
        contentView.setVisibility(target == null ? View.VISIBLE : View.INVISIBLE);
        setShown(loadingView, target);
        setShown(retryView, target);
        setShown(emptyView, target);
    }

    private static void setShown(View view, View target) {
        if (view != null) {
            view.setVisibility(view == target ? View.VISIBLE : View.GONE);
        }
    }

    private View createView(int layoutId, int state) {
        Context context = container.getContext();
        View view;
        if (layoutId != NO_LAYOUT_ID) {
            view = LayoutInflater.from(context).inflate(layoutId, container, false);
        } else {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            if (state == STATE_LOADING) {
                box.addView(new ProgressBar(context));
            } else {
                TextView text = new TextView(context);
                text.setTextColor(Color.GRAY);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setGravity(Gravity.CENTER);
                text.setText(state == STATE_RETRY ? "加载失败，点击重试" : "暂无数据");
                box.addView(text);
            }
            view = box;
        }
        view.setVisibility(View.GONE);
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
