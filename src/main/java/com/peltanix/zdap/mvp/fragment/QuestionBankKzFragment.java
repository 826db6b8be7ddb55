/*
 * Hosts one scrollable tab strip over a ViewPager, with one child page per course in the list
 * passed to newInstance. The list travels through the fragment arguments under the key "a" and is
 * read back in initData. initData then finds the views in the layout that initView inflated, so
 * initView must have run first. setSlidingTabLayout builds one child fragment and one tab title
 * per course. Each time a different page is selected, it asks that child to run its network
 * request.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CourseListApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tab per course. The ViewPager, the tab strip and the child fragment list are all
 * filled once, in initData.
 */
public class QuestionBankKzFragment extends BaseFragment {
    private ViewPager mViewPager;
    private SlidingTabLayout slidingTabLayout;
    /**
     * Child pages, kept in the same order as mList, so a ViewPager position is also an index into
     * both lists.
     */
    private ArrayList<Fragment> mFragments;
    private List<CourseListApp.DataBean> mList;
    private View view;

    /**
     * The cast to Serializable requires the list object itself to be serializable, as ArrayList
     * is; other List types fail here with a ClassCastException.
     */
    public static QuestionBankKzFragment newInstance(List<CourseListApp.DataBean> mList) {
        //创建fragment的时候用户可能传递一些参数进来，就定义了一个带参的方法，没有就定义一个不带参的方法
        //创建fragment
        QuestionBankKzFragment fragment = new QuestionBankKzFragment();
        //bundle
        Bundle bundle = new Bundle();
        //保存用户传进来的数据
        bundle.putSerializable("a", (Serializable) mList);
        //保存数据到fragment
        fragment.setArguments(bundle);
        //返回fragment
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_question_bank_kz, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        //获取传递进来的链组数据
        mList = (List<CourseListApp.DataBean>) getArguments().getSerializable("a");
        initViews(view);
        setSlidingTabLayout();
    }

    private void initViews(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.fragment_center_viewpager_kz);
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.stl_main_kz);
    }

    /**
     * viewpager和本地数据的集合绑定起来，并且在创建子页面的时候传递数据过去
     */
    private void setSlidingTabLayout() {
        // Suppose mList holds three courses. This builds three children, created with the indexes
        // "0", "1" and "2", and three titles taken from getCourseName.
        mFragments = new ArrayList<>();
        List<String> name = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mFragments.add(QuestionBankKzChildFragment.newInstance(mList.get(i), i + ""));
            //将标题赋值给临时list
            name.add(mList.get(i).getCourseName());
        }
        //由于setViewPager识别的是String[]所以截取list中的标题填充到这个String[]数组中
        String[] title = name.toArray(new String[name.size()]);
        //绑定
        slidingTabLayout.setViewPager(mViewPager, title, mActivity, mFragments);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The cast relies on each child page being a BaseFragment.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((BaseFragment) mFragments.get(position)).netReq();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
