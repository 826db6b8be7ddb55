/*
 * Shows course tasks and simulation tasks as two tabs on a sliding tab layout. The "fromType"
 * intent extra picks the tab that opens first. With no extra it is 0, the course-task tab.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.CourseTasksFragment;
import com.peltanix.zdap.mvp.fragment.SimulationTasksFragment;

import java.util.ArrayList;

public class SearchSimulationTaskActivity extends BaseMvpActivity {


    private ArrayList<Fragment> framents;
    private CourseTasksFragment coureTasKsFragment;
    private SimulationTasksFragment simulationTasksFragment;
    private SlidingTabLayout course_kz_slidingtab;
    private ViewPager viewPager;
    private int taskType = -1;
    private int examType = -1;
    private int taskStatus = -1;
    private View view;

    private boolean isBuy;

    private int index = 1, fromType = 0;


    private String cid;


    private String caseType;

    private RecyclerView recyclerView;
    /**
     * Tab titles in the same order as the fragments added to framents, so title and page match.
     */
    private String[] mTitles = {"课程任务", "实训任务"};

    private RefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_jobtrain_task);
        getIntentInfo();
        initViews();
    }

    private void getIntentInfo() {
        fromType = getIntent().getIntExtra("fromType", 0);
    }

    private void initViews() {
        framents = new ArrayList<>();
        course_kz_slidingtab = findViewById(R.id.course_kz_slidingtab);
        viewPager = findViewById(R.id.course_kz_viewpager);

        coureTasKsFragment = new CourseTasksFragment();
        simulationTasksFragment = new SimulationTasksFragment();

        framents.add(coureTasKsFragment);
        framents.add(simulationTasksFragment);
        course_kz_slidingtab.setViewPager(viewPager, mTitles, SearchSimulationTaskActivity.this, framents);
        // fromType is the tab index: 0 opens course tasks and 1 opens simulation tasks.
        course_kz_slidingtab.setCurrentTab(fromType);
    }




    /**
     * No presenter is used; each tab's fragment does its own work.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
