package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.RegulationBean;
import com.peltanix.zdap.other.FragInitInt;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one tab and one child page per item in itemDetail, given through the constructor.
 */
public class TrainCompRegFragment extends BaseFragment {

    private View mineView;
    private RelativeLayout home_mine_btn;

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_comp_reg, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        initViews(mineView);
        initLsn();
    }

    private SlidingTabLayout tabLayout;
    private ViewPager vp_1;
    private List<BaseFragment> framents = new ArrayList<>();
    private String[] mTitles;
    private List<RegulationBean.DataBean.ItemDetailBean> itemDetail;

    private void initViews(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tablayout);
        vp_1 = (ViewPager) view.findViewById(R.id.vp_1);
        // itemDetail must be non-null here; titles and child fragments are built in the same index
        // order, so tab i matches page i.
        mTitles = new String[itemDetail.size()];
        for (int i = 0; i < itemDetail.size(); i++) {
            mTitles[i] = itemDetail.get(i).getName();
            // Each child gets its content and its index. A recreated pager shows the pages the
            // system restored instead of new ones, so those are the ones kept here.
            Fragment kept = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_1 + ":" + i);
            framents.add(kept != null ? (BaseFragment) kept : new TrainComRegChildFragment(itemDetail.get(i).getContent(), i));
        }
        MyPagerAdapter1 mAdapter = new MyPagerAdapter1(getChildFragmentManager(), framents, mTitles);
        vp_1.setAdapter(mAdapter);
        tabLayout.setViewPager(vp_1);
        vp_1.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Showing a page, by tab or by swipe, asks it to load through FragInitInt, so every
                // page in framents must implement it or the cast fails.
                ((FragInitInt) framents.get(position)).netReq();
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_1.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    /**
     * Drops view references and clears the child page list; itemDetail is kept, so initViews can
     * run again on this instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mineView = null;
        tabLayout = null;
        vp_1 = null;
        if (framents != null) {
            framents.clear();
        }
        if (mTitles != null) {
            mTitles = new String[0];
        }
    }

    /**
     * Used when the system recreates the fragment; itemDetail comes back from the arguments.
     */
    public TrainCompRegFragment() {
    }

    /**
     * The list is kept by reference and is not changed by this fragment; it is also kept in the
     * arguments for a recreated fragment.
     */
    public TrainCompRegFragment(List<RegulationBean.DataBean.ItemDetailBean> itemDetail) {
        this.itemDetail = itemDetail;
        Bundle args = new Bundle();
        args.putSerializable("itemDetail", (Serializable) itemDetail);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itemDetail = (List<RegulationBean.DataBean.ItemDetailBean>) getArguments().getSerializable("itemDetail");
        }
    }

    private void initLsn() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
