/*
 * Backs a tabbed ViewPager with fragments and one title per tab. The fragment list is kept as
 * passed. The title array is copied into mTitles in the constructor, and getPageTitle reads from
 * that copy by position.
 */
package com.peltanix.zdap.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peltanix.zdap.app.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTrainingAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mfragments = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();

    private String[] titles;

    public MyTrainingAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.mfragments = fragments;
        this.titles = titles;
        // Titles are copied once. Later edits to the caller's array do not reach mTitles, and a
        // null array throws here.
        for (int i = 0; i < titles.length; i++) {
            mTitles.add(titles[i]);
        }
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so the count is simply the number of fragments.
        return mfragments.size() == 0 ? 0 : mfragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There must be at least as many titles as fragments. With no titles every page gets "";
        // with fewer titles than fragments, a later position throws IndexOutOfBoundsException.
        return mTitles.size() == 0 ? "" : mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mfragments.get(position);
    }
}
