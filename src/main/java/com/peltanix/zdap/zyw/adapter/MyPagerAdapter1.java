/*
 * Pages a fixed list of fragments through a FragmentPagerAdapter. Titles come either as a list or
 * as an array copied into a list. Page i shows fragment i with title i, so the two lists are read
 * by the same position.
 */
package com.peltanix.zdap.zyw.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peltanix.zdap.app.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter1 extends FragmentPagerAdapter {
    private List<BaseFragment> mfragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private String[] titles;

    /**
     * Keeps the caller's own list objects, replacing the empty defaults, so later changes the
     * caller makes to them are seen here.
     */
    public MyPagerAdapter1(FragmentManager fm, List<BaseFragment> list, List<String> titles) {
        super(fm);
        this.mfragments = list;
        this.mTitles = titles;
    }

    /**
     * Copies the array's titles into the adapter's own list in order. getPageTitle reads only that
     * list.
     */
    public MyPagerAdapter1(FragmentManager fm, List<BaseFragment> list, String[] titles) {
        super(fm);
        this.mfragments = list;
        this.titles = titles;
        for (int i = 0; i < titles.length; i++) {
            mTitles.add(titles[i]);
        }
    }

    @Override
    public int getCount() {
        return mfragments.size() == 0 ? 0 : mfragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every page gets "". Otherwise position must be a valid index into the
        // titles list.
        return mTitles.size() == 0 ? "" : mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment itself for the position. The pager framework decides when to
        // call this.
        return mfragments.get(position);
    }
}
