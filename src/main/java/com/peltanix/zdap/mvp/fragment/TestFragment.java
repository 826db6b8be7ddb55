/*
 * Holds two course-release pages in a ViewPager backed by the child fragment manager, and lets
 * callers switch between them. A KcRelasePopwindow can be handed in with setPopwindow before or
 * after initData: the field keeps it, and initData forwards it once both pages exist. setPager
 * moves to a page and passes settings to the second page, so initData must have run first.
 */
package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.weiget.KcRelasePopwindow;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends BaseFragment {

    private ViewPager test_viewpager;
    private List<Fragment> mList = new ArrayList<>();
    private KcRelaseFragment kcRelaseFragment;
    private KcRelaseFragment1 kcRelaseFragment1;
    private View view;
    private KcRelasePopwindow kcRelasePopwindow;

    public void setPopwindow(KcRelasePopwindow kcRelasePopwindow) {
        this.kcRelasePopwindow = kcRelasePopwindow;
        if (kcRelaseFragment != null)
            kcRelaseFragment.setKcRelasePopwindow(kcRelasePopwindow);
        if (kcRelaseFragment1 != null)
            kcRelaseFragment1.setKcRelasePopwindow(kcRelasePopwindow);
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_test, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        test_viewpager = (ViewPager) view.findViewById(R.id.test_viewpager);
        kcRelaseFragment = new KcRelaseFragment(this);
        kcRelaseFragment1 = new KcRelaseFragment1(this);
        // Forwards a popup that was set before the pages existed, when setPopwindow could not
        // reach them.
        if (kcRelasePopwindow != null)
            setPopwindow(kcRelasePopwindow);
        // List order sets the page index: 0 is kcRelaseFragment and 1 is kcRelaseFragment1.
        mList.add(kcRelaseFragment);
        mList.add(kcRelaseFragment1);
        MyAdapter adapter = new MyAdapter(getChildFragmentManager(), mList);
        test_viewpager.setAdapter(adapter);
    }

    /**
     * The sd flag and the type and sbsQx strings always go to kcRelaseFragment1, whichever index
     * is chosen.
     */
    public void setPager(int index, boolean sd, String type, String sbsQx) {
        test_viewpager.setCurrentItem(index);
        kcRelaseFragment1.isSd(sd);
        kcRelaseFragment1.setData(type, sbsQx);
    }

    /**
     * Serves pages straight from the shared list, so getCount follows its size.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private FragmentManager fm;

        public MyAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
