/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, with the page count taken
 * from the list size.
 */
package com.belvoro.player.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The empty body skips the superclass's handling when a page leaves the window, so this
     * adapter does not remove those fragments.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
