/*
 * Pages through a caller-supplied list of Fragments in list order, one page per entry; the list is
 * kept by reference, not copied.
 */
package com.peltanix.zdap.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 课证介绍页的分页：依次显示传入的各个 Fragment（标签由页面自己画）。
 */
public class IntroduceKzAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public IntroduceKzAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing.
        return fragments == null ? 0 : fragments.size();
    }
}
