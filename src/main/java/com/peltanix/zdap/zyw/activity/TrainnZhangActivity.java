/*
 * Shows a case's accounting books as tabs in a pager whose pages are chosen from the launching
 * intent's extras. Three pages are always built, and up to three more are appended depending on
 * whether the screen is a training screen and on whether it has money and day books. Each fragment
 * gets the same case and grade ids as strings. Selecting a tab makes that fragment load its data
 * and moves the enlarged bold title from the old tab to the new one. The header also has a button
 * that toggles screen orientation.
 */
package com.peltanix.zdap.zyw.activity;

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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment4;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment5;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment6;
import com.peltanix.zdap.weiget.NoScrollViewPager;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;
import com.peltanix.zdap.zyw.fragment.LeftValueFragment;
import com.peltanix.zdap.zyw.fragment.TrainMingxiFragment;
import com.peltanix.zdap.zyw.fragment.TrainZhang1Fragment;

import java.util.ArrayList;
import java.util.List;

public class TrainnZhangActivity extends BaseMvpActivity {
    ImageView iv_back;


    SlidingTabLayout tabLayout;
    NoScrollViewPager vp_1;
    private List<String> mTitles = new ArrayList<>();
    TextView tv_title;
    private List<BaseFragment> framents;
    private TextView titleView;
    /**
     * Read from the intent and passed unchanged to the first four fragment types.
     */
    private boolean isNew;
    private ImageView iv_change;
    private ConstraintLayout cl_top;

    /**
     * No presenter is created; all work is done by the fragments.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainn_zhang);
        isNew = getIntent().getBooleanExtra("isNew", false);
        initLHView(savedInstanceState);


    }


    protected void initLHView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_1);
        vp_1 = (NoScrollViewPager) findViewById(R.id.vp_1);
        tv_title = findViewById(R.id.tv_title);
        iv_change = findViewById(R.id.iv_change);
        cl_top = findViewById(R.id.cl_top);

        iv_back.setColorFilter(Color.WHITE);
        cl_top.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.black_333));
        iv_change.setOnClickListener(v -> {
            // Requests the opposite of the current orientation, so each tap switches between
            // portrait and landscape.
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
        // Missing extras default to 0 or false, so a launch without "isTrain" also adds the fourth
        // tab.
        long gradeId = getIntent().getLongExtra("gradeId", 0);
        long caseId = getIntent().getLongExtra("caseId", 0);
        int moduleType = getIntent().getIntExtra("moduleType", 0);
        int examType = getIntent().getIntExtra("examType", 0);
        boolean isTrain = getIntent().getBooleanExtra("isTrain", false);
        boolean hasDayBook = getIntent().getBooleanExtra("hasDayBook", false);
        boolean hasMoneyBook = getIntent().getBooleanExtra("hasMoneyBook", false);
        // Titles and fragments are appended in the same order so tab index i shows fragment i; for
        // example, isTrain false, hasMoneyBook false and hasDayBook true gives five tabs, with the
        // day book at index 4.
        framents = new ArrayList<>();
        framents.add(TrainZhang1Fragment.newInstance(caseId + "", gradeId + "", isNew, moduleType, examType));
        framents.add(TrainMingxiFragment.newInstance(caseId + "", gradeId + "", isNew, moduleType, examType));
        framents.add(LeftValueFragment.newInstance(caseId + "", gradeId + "", isNew, moduleType, examType));
        mTitles.add("总账");
        mTitles.add("明细账");
        mTitles.add("科目余额表");
        if (!isTrain) {
            framents.add(TrainZhangFragment4.newInstance(caseId + "", gradeId + "", isNew, moduleType, examType));
            mTitles.add("辅助账");
        }
        if (hasMoneyBook) {
            mTitles.add("数量金额账簿");
            framents.add(TrainZhangFragment5.newInstance(caseId + "", gradeId + ""));
        }
        if (hasDayBook) {
            mTitles.add("日记账");
            framents.add(TrainZhangFragment6.newInstance(caseId + "", gradeId + ""));
        }
        // A limit equal to the page count keeps every page alive once created instead of
        // destroying off-screen ones.
        vp_1.setOffscreenPageLimit(framents.size());
        vp_1.setNoScroll(true);
        MyPagerAdapter1 adapter = new MyPagerAdapter1(getSupportFragmentManager(), framents, mTitles);
        vp_1.setAdapter(adapter);
        tabLayout.setViewPager(vp_1);
        // titleView tracks the highlighted tab label; the first tab starts highlighted at 16sp
        // bold.
        titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.getPaint().setFakeBoldText(true);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_1.setCurrentItem(position);
                // Calls netRequst on every selection, including returning to a tab already
                // visited.
                framents.get(position).netRequst();
                // The previously highlighted label goes back to 14sp regular before the new one is
                // enlarged.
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Swaps in an empty layout and clears the fragment list and view references before finishing;
     * both the back arrow and the system back key use this path.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        tv_title = null;
        iv_back = null;
        tabLayout = null;
        if (framents != null) {
            framents.clear();
        }
        mTitles = null;
        framents = null;
        vp_1 = null;
        finish();
    }
}
