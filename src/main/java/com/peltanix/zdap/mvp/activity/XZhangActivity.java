/*
 * Hosts three ledger pages (总账, 明细账, 科目余额表) in a pager that can't be swiped, under a sliding tab
 * bar. gradeId and caseId are read from the intent and passed unchanged to each page's factory
 * method. Selecting a tab switches the page, asks that page to reload, and moves the bold 16sp
 * title style from the previous tab to the new one. A button toggles screen orientation, and the
 * back button clears view and list references before finishing. No presenter is used.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.fragment.XMingxizhangFragment;
import com.peltanix.zdap.mvp.fragment.XZongzhangFragment;
import com.peltanix.zdap.weiget.NoScrollViewPager;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * 账簿
 */

public class XZhangActivity extends BaseMvpActivity {

    ImageView iv_back;
    TextView tv_title;
    SlidingTabLayout tabLayout;
    NoScrollViewPager vp_1;
    private List<String> mTitles = new ArrayList<>();
    private List<BaseFragment> framents;
    /**
     * Title of the tab currently styled as selected. The tab listener resets it before pointing it
     * at the new tab.
     */
    private TextView titleView;
    private ConstraintLayout cl_top;
    private ImageView iv_change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainn_zhang);
        initLHView(savedInstanceState);
    }

    protected void initLHView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tabLayout = findViewById(R.id.tl_1);
        vp_1 = (NoScrollViewPager) findViewById(R.id.vp_1);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_change = (ImageView) findViewById(R.id.iv_change);
        cl_top = (ConstraintLayout) findViewById(R.id.cl_top);
        iv_back.setColorFilter(Color.WHITE);
        cl_top.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.black_333));

        iv_change.setOnClickListener(view -> {
            // Landscape switches to portrait; any other orientation, including undefined, switches
            // to landscape.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinsh();
            }
        });
        // Missing extras default to 0, and 0 is then passed on to all three pages.
        long gradeId = getIntent().getLongExtra("gradeId", 0l);
        long caseId = getIntent().getLongExtra("caseId", 0l);
        framents = new ArrayList<>();
        // The order of these pages must match the order of mTitles below, because the adapter
        // pairs pages and titles by index.
        framents.add(XZongzhangFragment.newInstance(gradeId, caseId));
        framents.add(XMingxizhangFragment.newInstance(gradeId, caseId));
        framents.add(XZhangmuyueFragment.newInstance(gradeId, caseId));
        mTitles.add("总账");
        mTitles.add("明细账");
        mTitles.add("科目余额表");
        // The limit equals the page count of 3, so every page stays within the offscreen range and
        // is kept alive while the user moves between tabs.
        vp_1.setOffscreenPageLimit(framents.size());
        // Swiping is disabled, so the page changes only through the tab bar.
        vp_1.setNoScroll(true);
        MyPagerAdapter1 myPagerAdapter = new MyPagerAdapter1(getSupportFragmentManager(), framents, mTitles);
        vp_1.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(vp_1);
        // The first tab starts selected, so it is styled here; the listener runs only on later
        // selections.
        titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.getPaint().setFakeBoldText(true);


        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_1.setCurrentItem(position);
                // Every selection asks that page to reload, even when it has already loaded its
                // data.
                framents.get(position).netRequst();
                // The old title is reset before titleView is reassigned. Doing it afterwards would
                // reset the new tab and leave the old tab bold.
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

    }
    private void onFinsh() {
        // Swaps in another layout and drops the view and list references before finishing.
        setContentView(R.layout.emptity_activity);
        tv_title = null;
        iv_back = null;
        tabLayout = null;
        if (framents!=null) {
            framents.clear();
        }
        mTitles = null;
        framents = null;
        vp_1 = null;
        finish();
    }


    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter because this activity makes no requests of its own; its pages make
        // them.
        return null;
    }
}
