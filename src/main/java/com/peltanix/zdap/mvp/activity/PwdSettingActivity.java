/*
 * Shows a password settings screen with two tabs, a verification-code change page and a password
 * change page, each a fragment in a ViewPager. A segment tab bar and the pager are kept in step by
 * two listeners, one for each direction. Both listeners restyle titles the same way through the
 * shared titleView field, which points at the selected tab's title. The back button finishes the
 * activity.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.PwdFragment;
import com.peltanix.zdap.mvp.fragment.PwdFragment1;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;

import java.util.ArrayList;

public class PwdSettingActivity extends BaseMvpActivity {
    private TextView tv_title;

    private SegmentTabLayout tabLayout;
    private ViewPager vp_1;
    private ArrayList<BaseFragment> framents;
    private String[] mTitles = {"验证码修改", "密码修改"};

    private TextView titleView;
    private RelativeLayout title_back_btn;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_setting);
        initView();
    }

    private void initView() {
        tv_title=findViewById(R.id.tv_title);
        tabLayout=findViewById(R.id.tl_1);
        title_back_btn=findViewById(R.id.title_back_btn);
        vp_1=findViewById(R.id.vp_1);
        tabLayout.setTabData(mTitles);
        framents=new ArrayList<>();
        framents.add(new PwdFragment());
        framents.add(new PwdFragment1());
        // A limit of 2 keeps both pages attached while switching, so neither fragment is torn down
        // when moving between tabs.
        vp_1.setOffscreenPageLimit(2);
        MyPagerAdapter1 adapter=new MyPagerAdapter1(getSupportFragmentManager(),framents,mTitles);
        vp_1.setAdapter(adapter);

        // The first tab's title starts at 18sp bold. Once any selection happens, titles use 14sp
        // plain and 16sp bold instead.
        titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.getPaint().setFakeBoldText(true);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected below, which restyles the same title again
                // with the same sizes, so the result does not change.
                vp_1.setCurrentItem(position);
                // The old title is reset before titleView moves to the new tab, so exactly one
                // title stays enlarged.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.getPaint().setFakeBoldText(false);
                titleView = tabLayout.getTitleView(position);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab bar here, so the bar follows the pager as well as the
                // other way round.
                tabLayout.setCurrentTab(position);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.getPaint().setFakeBoldText(false);
                titleView = tabLayout.getTitleView(position);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.getPaint().setFakeBoldText(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        title_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
