/*
 * Hosts four account-book pages in a tabbed pager, each fragment built from the caseId, gradeId
 * and dateStr the caller passes in. Selecting a tab moves the pager, asks that fragment to reload
 * through netRequst() and moves the larger bold styling from the previous tab title to the new
 * one. The selected position is kept in curPos, which decides whether the search button shows and
 * which fragment's loaded data goes to SearchZhangActivity. A toolbar button switches the screen
 * between portrait and landscape.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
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
import com.gyf.immersionbar.ImmersionBar;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment1;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment2;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment3;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;
import com.peltanix.zdap.weiget.NoScrollHorizontalViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainZhangActivity extends BaseMvpActivity implements View.OnClickListener {
    private ConstraintLayout cl_top;
    private ImageView iv_back;
    private ImageView iv_change;
    private TextView tv_title;
    private ImageView iv_search;
    private SlidingTabLayout tabLayout;
    private NoScrollHorizontalViewPager vp_1;
    private String[] mTitles = {"科目余额表", "明细账", "总账", "辅助账"};
    private List<BaseFragment> framents;
    private TrainZhangFragment frgment1;
    private TrainZhangFragment1 fragment2;
    private TrainZhangFragment2 fragment3;
    private TrainZhangFragment3 fragment4;
    /**
     * Both ids default to 0 when the intent lacks them.
     */
    private long gradeId;
    private long caseId;
    private String dateStr;
    /**
     * Title view of the tab currently shown large and bold; onTabSelect resets it before pointing
     * it at the newly chosen tab.
     */
    private TextView titleView;
    /**
     * Updated only in onTabSelect; onPageSelected is empty, so a page change not made through a
     * tab tap leaves it unchanged.
     */
    private int curPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_zhang);
        initView();
        initLsn();
    }

    private void initLsn() {
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_change.setOnClickListener(this);
    }

    private void initView() {
        tabLayout = findViewById(R.id.tl_1);
        vp_1 = findViewById(R.id.vp_1);
        cl_top = findViewById(R.id.cl_top);
        iv_back = findViewById(R.id.iv_back);
        iv_change = findViewById(R.id.iv_change);
        tv_title = findViewById(R.id.tv_title);
        iv_search = findViewById(R.id.iv_search);

        iv_back.setColorFilter(Color.WHITE);
        cl_top.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.black_333));

        gradeId = getIntent().getLongExtra("gradeId", 0L);
        caseId = getIntent().getLongExtra("caseId", 0L);
        dateStr = getIntent().getStringExtra("dateStr");

        framents = new ArrayList<>();
        // The ids become strings here, so a missing caseId arrives as "0"; dateStr is null if that
        // extra is absent.
        fragment3 = TrainZhangFragment2.newInstance("" + caseId, "" + gradeId, dateStr);
        // The add order is the order that framents.get(position) relies on in onTabSelect, and it
        // does not follow the numbering in the field or class names: TrainZhangFragment2 is first
        // and TrainZhangFragment is third.
        framents.add(fragment3);
        fragment2 = TrainZhangFragment1.newInstance("" + caseId, "" + gradeId, dateStr);
        framents.add(fragment2);
        frgment1 = TrainZhangFragment.newInstance("" + caseId, "" + gradeId, dateStr);
        framents.add(frgment1);
        // The last fragment receives no date.
        fragment4 = TrainZhangFragment3.newInstance("" + caseId, "" + gradeId);
        framents.add(fragment4);
        // With four pages, a limit of 4 keeps every other page alive around the one shown, so each
        // fragment and its loaded data survive tab switches.
        vp_1.setOffscreenPageLimit(4);
        MyPagerAdapter1 myPagerAdapter = new MyPagerAdapter1(getSupportFragmentManager(), framents, mTitles);
        vp_1.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(vp_1);
        // Tab 0 starts large and bold to match the pager's first page.
        titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.getPaint().setFakeBoldText(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The search button is hidden on the last tab, and the search switch in onClick
                // has no case for it either.
                if (position == 3) {
                    showSearchBtn(false);
                } else {
                    showSearchBtn(true);
                }
                curPos = position;
                // 选中的 一要显示第几个页面   //二要改viewpage数据
                vp_1.setCurrentItem(position);
                // Each selection triggers a fresh request from the chosen fragment; reselecting
                // the current tab does nothing because onTabReselect is empty.
                framents.get(position).netRequst();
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
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        // Hides the status bar.
        ImmersionBar.with(this).hideStatusBar(getWindow());
    }

    @Override
    public void onClick(View v) {
        new ArrayList<>();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchZhangActivity.class);
                // The ids, date and current tab are passed on so the search screen can mirror the
                // active page.
                intent.putExtra("curPos", curPos);
                intent.putExtra("caseId", caseId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("dateStr", dateStr);
                // Positions 0 and 2 both pass frgment1's list and position 1 passes fragment2's
                // list; any other position builds the intent but starts nothing.
                switch (curPos) {
                    case 0:
                        intent.putExtra("bean1", (Serializable) frgment1.getZhangBeanOut1s());
                        startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("bean1", (Serializable) fragment2.getListAll());
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("bean1", (Serializable) frgment1.getZhangBeanOut1s());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_change:
                // Decides from the orientation currently in effect: landscape goes to portrait,
                // and anything else goes to landscape.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }

    public void showSearchBtn(boolean isShow) {
        if (isShow) {
            iv_search.setVisibility(View.VISIBLE);
        } else {
            iv_search.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both branches are empty, so only the superclass handling runs.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

}
