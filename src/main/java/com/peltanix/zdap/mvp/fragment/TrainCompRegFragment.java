package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.RegulationBean;
import com.peltanix.zdap.other.FragInitInt;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;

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
            // Each child gets its content and its index.
            framents.add(new TrainComRegChildFragment(itemDetail.get(i).getContent(), i));
        }
        MyPagerAdapter1 mAdapter = new MyPagerAdapter1(getChildFragmentManager(), framents, mTitles);
        vp_1.setAdapter(mAdapter);
        tabLayout.setViewPager(vp_1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab also asks that page to load through FragInitInt, so every page
                // in framents must implement it or the cast fails.
                vp_1.setCurrentItem(position);
                ((FragInitInt) framents.get(position)).netReq();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    /**
     * Drops view references and clears the lists; itemDetail is set to null, so initViews cannot
     * run again on this instance without a new list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mineView = null;
        tabLayout = null;
        vp_1 = null;
        if (framents != null) {
            framents.clear();
            framents = null;
        }
        if (mTitles != null) {
            mTitles = new String[0];
        }
        if (itemDetail != null) {
            itemDetail.clear();
            itemDetail = null;
        }
    }

    /**
     * The list is kept by reference and cleared in onDestroyView, which also empties the caller's
     * list.
     */
    public TrainCompRegFragment(List<RegulationBean.DataBean.ItemDetailBean> itemDetail) {
        this.itemDetail = itemDetail;
    }

    private void initLsn() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
