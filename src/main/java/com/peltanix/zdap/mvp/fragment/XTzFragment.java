/*
 * Builds the tabbed notices screen: it reads "XuserType", picks a title set by user type (two tabs
 * for students and teachers, one otherwise), creates one XTzChildFragment per title with its
 * index, and binds them to the sliding tab strip. A page listener then resizes the titles as pages
 * change.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.ArrayList;

/**
 * 通知
 */
public class XTzFragment extends BaseFragment {
    private View view;
    private SlidingTabLayout x_tz_sliding;
    private ViewPager x_tz_viewpager;

    /**
     * Title order matters: index 0 becomes the general notices tab and index 1 the class or
     * published tab in XTzChildFragment.
     */
    private String[] studentTitles={"通知公告","班级通知"};
    private String[] techerTitles={"通知公告","我发布的"};
    private String[] userTitles={"通知公告"};
    private int xUserType=0;
    private ArrayList<Fragment> fragmentList=new ArrayList<>();
    @Override
    public View initView() {
        view= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_x_tz,null);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initData() {
        super.initData();

        initViews();

        initViewPager();
    }

    private void initViews(){
        // The user type must be read before initViewPager, which chooses the tab set from it.
        xUserType=ShareUtils.getInt(getActivity(),"XuserType",0);
        x_tz_sliding=view.findViewById(R.id.x_tz_sliding);
        x_tz_viewpager=view.findViewById(R.id.x_tz_viewpager);
    }

    private void initViewPager(){
        // Each fragment's index equals its title's position, which is what XTzChildFragment's
        // xUserIndex relies on.
        if (xUserType==1) {
            for (int i = 0; i < studentTitles.length; i++) {
                fragmentList.add(new XTzChildFragment().getInstand(i));
            }
            x_tz_sliding.setViewPager(x_tz_viewpager, studentTitles, getActivity(), fragmentList);
        }else if(xUserType==2){
            for (int i = 0; i < techerTitles.length; i++) {
                fragmentList.add(new XTzChildFragment().getInstand(i));
            }
            x_tz_sliding.setViewPager(x_tz_viewpager, techerTitles, getActivity(), fragmentList);
        }else{
            for (int i = 0; i < userTitles.length; i++) {
                fragmentList.add(new XTzChildFragment().getInstand(i));
            }
            x_tz_sliding.setViewPager(x_tz_viewpager, userTitles, getActivity(), fragmentList);
        }
        // The first tab starts selected, so its title is set bold and large before any page
        // change.
        x_tz_sliding.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        x_tz_sliding.getTitleView(0).setTextSize(18);
        x_tz_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected title gets size 18 and every other title size 14.
                for (int i = 0; i < x_tz_sliding.getTabCount(); i++) {
                    if (position == i) {
                        x_tz_sliding.getTitleView(position).setTextSize(18);
                    } else {
                        x_tz_sliding.getTitleView(i).setTextSize(14);
                        x_tz_sliding.getTitleView(0).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * This container makes no requests itself; each child fragment creates its own presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
