package com.belvoro.player.utils.statistics;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle observer that records the wall-clock time on each resume. On the following pause it
 * works out how many whole seconds the page described by a PageInfo was visible. Pages with no
 * name are skipped.
 */
public class CountTimeObserver implements LifecycleObserver {

    public interface PageInfo {
        String getPageName();

        String getPageParams();
    }

    private PageInfo pageInfo;
    private long startTimeMillis = 0L;

    public CountTimeObserver(PageInfo info) {
        pageInfo = info;
    }

    public void setPageName(String pageName) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startTimeCount() {
        // Overwritten on each resume, so the next pause measures only the latest visible stretch.
        // Before any resume it stays 0.
        startTimeMillis = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopTimeCount() {
        if (pageInfo == null) {
            return;
        }
        // A null or empty page name stops here, before any duration is computed.
        if (TextUtils.isEmpty(pageInfo.getPageName())) {
            return;
        }
        // The measured duration in seconds is not reported anywhere
        long sendTime = (System.currentTimeMillis() - startTimeMillis) / 1000L;

        String params = pageInfo.getPageParams();
        TextUtils.isEmpty(params);
    }

}
