package com.belvoro.player.utils.statistics;

import android.os.Bundle;

import com.belvoro.player.fragment.BaseFragment;

/**
 * Fragment counterpart of CountTimeActivity. It creates a CountTimeObserver for itself in
 * onCreate, adds it to the fragment lifecycle and removes it in onDestroy, so the observer
 * receives resume and pause events. Subclasses must name the page, and params default to empty.
 */
public abstract class CountTimeFragment extends BaseFragment implements CountTimeObserver.PageInfo{

    protected CountTimeObserver countTimeObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countTimeObserver = new CountTimeObserver(this);
        getLifecycle().addObserver(countTimeObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(countTimeObserver);
    }

    @Override
    public String getPageParams() {
        return "";
    }

    @Override
    public abstract String getPageName();
}
