/*
 * Pages a ViewPager over a fragment list supplied by the caller and supports removing a page at
 * runtime. deletePage removes an entry and calls notifyDataSetChanged. getItemPosition returns
 * POSITION_NONE, so the pager treats every existing page as gone and rebuilds them. Fragment state
 * is torn down through destroyItem only while the isDelete flag is set, so a caller sets
 * setDelete(true) before deletePage if the removed fragments should really be destroyed.
 */
package com.peltanix.zdap.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peltanix.zdap.app.BaseFragment;

import java.util.List;

public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The reference is stored as given, not copied. deletePage therefore removes from the caller's
     * list too, and outside changes to that list change the page count.
     */
    private List<BaseFragment> fragmentList;
    private FragmentManager fMananger;

    /**
     * Holds the index passed to the last deletePage call or to setCurrentItem. Nothing in the
     * adapter reads it back.
     */
    private int currentItem;

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    private boolean isDelete;

    public MyFragmentStatePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragmentList = fragments;
        this.fMananger = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * The super call runs only while isDelete is set, and it passes the given position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (isDelete) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Checks only that the list is non-empty. deletePage must still receive an index from 0 to
     * size-1, or List.remove throws IndexOutOfBoundsException.
     */
    boolean canDelete() {
        return fragmentList.size() > 0;
    }

    public void deletePage(int currentItem) {
        if (canDelete()) {
            this.currentItem = currentItem;
            fragmentList.remove(currentItem);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager discard and re-request all
        // pages after each notifyDataSetChanged. That is how a removed page disappears and later
        // pages shift down one index.
        return POSITION_NONE;
    }


}
