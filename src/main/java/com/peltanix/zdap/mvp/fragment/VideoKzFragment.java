/*
 * Shows one tab and page per course from the list passed in, each page being a
 * VideoKzChildFragment for that course. initView inflates the layout into view, and initData then
 * looks up the pager and tab strip inside it, so initView must have run before initData.
 * setSlidingTabLayout builds the child fragments and titles in list order and hands both to
 * SlidingTabLayout, which binds them to the ViewPager.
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
import com.peltanix.zdap.mvp.activity.IntroduceKzActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会计专区中的微课专区
 */
public class VideoKzFragment extends BaseFragment {
    private View view;
    private ViewPager mViewPager;
    private SlidingTabLayout slidingTabLayout;
    private ArrayList<Fragment> mFragments;
    private List<CourseListApp.DataBean> mList;

    public static VideoKzFragment newInstance(List<CourseListApp.DataBean> list){
        VideoKzFragment s = new VideoKzFragment();
        Bundle b = new Bundle();
        // The cast needs a list that is itself Serializable, such as an ArrayList; the same list
        // is read back in initData.
        b.putSerializable("a", (Serializable) list);
        s.setArguments(b);
        return s;
    }
    @Override
    public void initData() {
        super.initData();
        mList = (List<CourseListApp.DataBean>)getArguments().getSerializable("a");
        initViews(view);
        setSlidingTabLayout();
    }

    /**
     * 初始化View
     *
     * @param view
     */
    private void initViews(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.video_kz_viewpager);
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.video_kz_slidingtab);
    }

    /**
     * 设置TabLayout样式
     */
    private void setSlidingTabLayout() {
        //设置TabLayout相关
        List<String> titleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        for(int i = 0;i<mList.size();i++){
            // Every child gets its own course id as text, together with the membership flag of the
            // first course in the list.
            mFragments.add(VideoKzChildFragment.newInstance(mList.get(i).getId()+"",mList.get(0).isBuy()));
            titleList.add(mList.get(i).getCourseName());
        }

        // Titles and fragments share positions, so tab i shows the name of course i.
        String[] titles = titleList.toArray(new String[titleList.size()]);
        slidingTabLayout.setViewPager(mViewPager, titles, mActivity, mFragments);

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ((IntroduceKzActivity)getActivity()).setDisableChange(true);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });



    }

    @Override
    public BasePresenter createPresenter() {
        // Nothing in this fragment calls a presenter, so none is created.
        return null;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_kz, null);
        return view;
    }
}
