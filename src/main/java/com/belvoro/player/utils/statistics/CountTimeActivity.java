package com.belvoro.player.utils.statistics;

import android.os.Bundle;

import com.belvoro.player.activity.BaseActivity;

/**
 * Base activity that attaches a CountTimeObserver to its own lifecycle in onCreate and detaches it
 * in onDestroy, so that resume and pause events reach the observer. Subclasses supply the page
 * name, and the params default to an empty string.
 */
public abstract class CountTimeActivity extends BaseActivity implements CountTimeObserver.PageInfo {

    protected CountTimeObserver countTimeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countTimeObserver = new CountTimeObserver(this);
        getLifecycle().addObserver(countTimeObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(countTimeObserver);
    }

    @Override
    public abstract String getPageName();

    @Override
    public String getPageParams() {
        return "";
    }
}
