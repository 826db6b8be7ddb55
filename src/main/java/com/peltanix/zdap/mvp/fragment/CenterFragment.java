/*
 * Shows the user's two internship tabs when logged in, and a login prompt otherwise. The "islogin"
 * preference decides which. initData builds the tabs or shows the prompt, whose button opens
 * LoginActivity, and onResume repeats the check so the tabs appear after a login. mFragments stays
 * null until the tabs are built, which keeps setSlidingTabLayout from running a second time.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.ArrayList;

public class CenterFragment extends BaseFragment {
    private ArrayList<Fragment> mFragments;
    private ViewPager mViewPager;
    private SlidingTabLayout slidingTabLayout;
    private View centerView;
    private RelativeLayout fragment_center_gologin_rl;
    private TextView fragment_center_gologin;

    @Override
    public void onResume() {
        super.onResume();
        // onResume toggles the prompt, and builds the tabs once if the user logged in while this
        // fragment was alive.
        if (ShareUtils.getBoolean(mActivity,"islogin",false)){
            // Relies on initViews having run from initData; before that, this field is null.
            fragment_center_gologin_rl.setVisibility(View.GONE);
            if (mFragments == null) {
                setSlidingTabLayout();
            }
        }else {
            fragment_center_gologin_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View initView() {
        centerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_center, null);
        return centerView;
    }

    @Override
    public void initData() {
        super.initData();
        // The views must be looked up before the login check touches the prompt layout.
        initViews(centerView);
        if (ShareUtils.getBoolean(mActivity,"islogin",false)){
            fragment_center_gologin_rl.setVisibility(View.GONE);
            setSlidingTabLayout();
        }else {
            fragment_center_gologin_rl.setVisibility(View.VISIBLE);
        }
        // The login button is wired in either state, since a later onResume can show the prompt
        // again.
        fragment_center_gologin.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, LoginActivity.class));
        });
    }

    /**
     * 初始化布局
     *
     * @param centerView
     */
    private void initViews(View centerView) {
        mViewPager = centerView.findViewById(R.id.fragment_center_viewpager);//viewpager
        slidingTabLayout = centerView.findViewById(R.id.stl_main);//tab
        fragment_center_gologin_rl = (RelativeLayout) centerView.findViewById(R.id.fragment_center_gologin_rl);
        fragment_center_gologin = (TextView) centerView.findViewById(R.id.fragment_center_gologin);
    }

    /**
     * 设置 viewpager  tab
     */
    private void setSlidingTabLayout() {
        // Titles pair with fragments by index: tab 0 shows CenterSxiFragment and tab 1 shows
        // CenterKcSxiFragment. Both arrays must keep the same order and length.
        mFragments = new ArrayList<>();
        mFragments.add(new CenterSxiFragment());//顶岗实习
        mFragments.add(new CenterKcSxiFragment());//课程实习

        String title[] = new String[]{"顶岗实习", "课程实习"};
        slidingTabLayout.setViewPager(mViewPager, title, mActivity, mFragments);
    }

    /**
     * There is no presenter, because this fragment loads nothing itself.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
