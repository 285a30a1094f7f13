/*
 * Stand-in for the LoadManager library com.zhangyf.loadmanagerlib (not served by any registry
 * here): the listener that LoadingAndRetryManager.generate takes. It is told about each state view
 * once, when that view is created, so it can fill it and hang click handlers on it; it can also
 * name a layout of its own for each state view.
 */
package com.zhangyf.loadmanagerlib;

import android.view.View;

public abstract class OnLoadingAndRetryListener {

    /** Called once when the retry (error) view has been created. */
    public abstract void onRetryEvent(View retryView);

    /** Called once when the empty view has been created. */
    public void onEmptyEvent(View emptyView) {
    }

    /** Called once when the loading view has been created. */
    public void onLoadingEvent(View loadingView) {
    }

    /** Layout resource for the loading view; 0 uses the built-in one. */
    public int generateLoadingLayoutId() {
        return LoadingAndRetryManager.NO_LAYOUT_ID;
    }

    /** Layout resource for the retry view; 0 uses the built-in one. */
    public int generateRetryLayoutId() {
        return LoadingAndRetryManager.NO_LAYOUT_ID;
    }

    /** Layout resource for the empty view; 0 uses the built-in one. */
    public int generateEmptyLayoutId() {
        return LoadingAndRetryManager.NO_LAYOUT_ID;
    }
}
