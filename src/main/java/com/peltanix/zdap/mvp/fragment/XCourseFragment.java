/*
 * Hosts the course screen for one certificate: a title that opens a certificate picker, and a tab
 * strip whose pages are XCourseChildFragment instances, one per certificate level. If setXzsList
 * supplied a certificate before initData, the pager is built from it at once. Otherwise the
 * presenter requests the certificate list, and SuccessZs builds the pager from the flagged entry
 * and saves its id under "zsId". fragmentList holds the pages built by initViewpager so puaseVideo
 * can pause a playing child video.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.XZSListBean;
import com.peltanix.zdap.mvp.activity.XZSSeletedActivity;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XCourseFragment extends BaseFragment<XCoursePresenter> implements XCourseContract.View {

    private SlidingTabLayout fragment_x_course_sliding;
    private ViewPager fragment_x_course_viewpager;

    private TextView fragment_x_course_title;

    private View view;
    /**
     * Kept alongside the pager so puaseVideo can reach every child; each initViewpager call
     * replaces its children.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Returns a new instance with the string stored under "param" in its arguments; this instance
     * is not changed.
     */
    public XCourseFragment getInstand(String param) {
        XCourseFragment fragment = new XCourseFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.frgament_x_course, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        // setXzsList must be called before initData for its certificate to be used without a
        // request; a later call only replaces the field.
        if (xZsDataBean != null) {
            initViewpager(xZsDataBean);
            fragment_x_course_title.setText(xZsDataBean.getName());
        } else {
            presenter.GetCertificateList();
        }
        initLsn();
    }

    private void initViews() {
        fragment_x_course_sliding = (SlidingTabLayout) view.findViewById(R.id.fragment_x_course_sliding);
        fragment_x_course_viewpager = (ViewPager) view.findViewById(R.id.fragment_x_course_viewpager);
        fragment_x_course_title = (TextView) view.findViewById(R.id.fragment_x_course_title);
    }

    private void initLsn() {
        // Request code 200 identifies the picker's result when it comes back.
        fragment_x_course_title.setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), XZSSeletedActivity.class), 200));
    }

    private void initViewpager(XZSListBean.DataBean dataBean) {
        List<String> stringList = new ArrayList<>();
        String[] strings;
        // A null or empty level list shows a toast and leaves the existing pages and fragmentList
        // as they were.
        if (dataBean.getLevsls() != null && dataBean.getLevsls().size() > 0) {
            fragmentList.clear();
            for (int i = 0; i < dataBean.getLevsls().size(); i++) {
                fragmentList.add(new XCourseChildFragment().getInstand(dataBean.getLevsls().get(i).getId()));
                stringList.add(dataBean.getLevsls().get(i).getName());
            }
            // Titles and fragments are added in the same loop, so tab i shows level i's name above
            // the page for level i's id.
            strings = stringList.toArray(new String[stringList.size()]);
            fragment_x_course_sliding.setViewPager(fragment_x_course_viewpager, strings, getActivity(), fragmentList);
            // Only the first tab is styled here because it is the page shown first.
            fragment_x_course_sliding.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD); //设置字体为粗体
            fragment_x_course_sliding.getTitleView(0).setTextSize(18); //设置字体大小
            // Keeps up to two pages on each side of the current one alive, so their fragments and
            // video views are not destroyed on a short swipe.
            fragment_x_course_viewpager.setOffscreenPageLimit(2);
            fragment_x_course_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The selected tab gets size 18 and every other tab 14, while tab 0 is
                    // unbolded whenever a non-selected tab is visited; with three tabs and
                    // position 0, the pass for tab 1 already unbolds tab 0.
                    for (int i = 0; i < fragment_x_course_sliding.getTabCount(); i++) {
                        if (position == i) {
                            fragment_x_course_sliding.getTitleView(position).setTextSize(18);
                        } else {
                            fragment_x_course_sliding.getTitleView(i).setTextSize(14);
                            fragment_x_course_sliding.getTitleView(0).setTypeface(Typeface.DEFAULT);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            ToastUtils.showToast("暂未获取到证书等级资源，请稍后再试");
        }
    }

    public void puaseVideo() {
        for (int i = 0; i < fragmentList.size(); i++) {
            // The cast holds because initViewpager only adds XCourseChildFragment pages; the null
            // check skips pages whose views are not built yet.
            XCourseChildFragment fragment = (XCourseChildFragment) fragmentList.get(i);
            if (fragment.getVideoView() != null && fragment.getVideoView().isPlaying()) {
                fragment.getVideoView().pause();
            }
        }
    }

    @Override
    public void Success(String message) {

    }

    /**
     * Certificate handed in by setXzsList; null makes initData fetch the list instead.
     */
    private XZSListBean.DataBean xZsDataBean;

    public void setXzsList(XZSListBean.DataBean dataBean) {
        xZsDataBean = dataBean;
    }

    @Override
    public void SuccessZs(String message) {
        XZSListBean xzsListBean = baseGson.fromJson(message, XZSListBean.class);
        // If entries exist but none is flagged selected, no pager is built and no toast is shown.
        if (xzsListBean != null && xzsListBean.getData() != null && xzsListBean.getData().size() > 0) {
            for (int i = 0; i < xzsListBean.getData().size(); i++) {
                // Every entry flagged selected rebuilds the pager and overwrites the stored id, so
                // with more than one flagged the last wins.
                if (xzsListBean.getData().get(i).isIsSelected()) {
                    ShareUtils.putLong(getActivity(), "zsId", xzsListBean.getData().get(i).getId());
                    fragment_x_course_title.setText(xzsListBean.getData().get(i).getName());
                    initViewpager(xzsListBean.getData().get(i));
                }
            }
        } else {
            ToastUtils.showToast("暂未获得证书资源，请稍后再试");
        }
    }

    @Override
    public void Error(String message, int errcode) {
        ToastUtils.showToast(message);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // This view supplies no string parameters.
        return null;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // Supplies two boolean options, both true.
        Map<String, Boolean> data = new HashMap<>();
        data.put("autoResources", true);
        data.put("isResources", true);
        return data;
    }
}
