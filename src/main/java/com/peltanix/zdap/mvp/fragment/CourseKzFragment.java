/*
 * Hosts a course page with two tabs, each a child fragment that is told whether the course was
 * bought. newInstance packs cid and isBuy into the arguments, and initData reads them back, builds
 * the pager and then calls the initLHView hook. getMapInfo sends cid and coverType.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CourseKzFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

    private View view;
    private SlidingTabLayout course_kz_slidingtab;
    private ViewPager viewPager;
    private String[] mTitles = { "教材","指导"};

    private ArrayList<Fragment> framents;
    private TextbookKzChildFragment textbookKzChildFragment;
    private GuideKzChildFragment guideKzChildFragment;
    private String cid;//课程id
    private boolean isBuy;//是否购买
    private String caseType;

    /**
     * Use this factory: initData reads cid and isBuy from the arguments, which a bare constructor
     * leaves unset, making getArguments return null.
     */
    public static CourseKzFragment newInstance(String cid, boolean isBuy) {
        CourseKzFragment courseKzFragment = new CourseKzFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putBoolean("isBuy", isBuy);
        courseKzFragment.setArguments(bundle);
        return courseKzFragment;
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_course_kz,null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        cid = getArguments().getString("cid");
        // A missing isBuy key reads as false.
        isBuy = getArguments().getBoolean("isBuy");
        initViews();
        initLHView();
     }

    private void initViews() {
        course_kz_slidingtab = (SlidingTabLayout) view.findViewById(R.id.course_kz_slidingtab);
        viewPager = (ViewPager) view.findViewById(R.id.course_kz_viewpager);
        framents = new ArrayList<>();
        textbookKzChildFragment = new TextbookKzChildFragment();
        guideKzChildFragment = new GuideKzChildFragment();
        // Each child receives the purchase flag before it is added to the pager.
        textbookKzChildFragment.setBuy(isBuy);
        guideKzChildFragment.setBuy(isBuy);
        framents.add(textbookKzChildFragment);
        framents.add(guideKzChildFragment);
        // Tab titles are matched to framents by position, so both must keep the same order and
        // length.
        course_kz_slidingtab.setViewPager(viewPager, mTitles, mActivity, framents);
    }

    /**
     * Called after initViews, so an override can rely on the pager, cid and isBuy already being
     * set.
     */
    protected void initLHView(){
        //重写该方法,请求数据
    }

    @Override
    public void Error(String message, int code) {

    }

    @Override
    public void Success(String json) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Builds the request parameters from cid and the caseType field.
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("coverType",caseType);
        return map;
    }

}
