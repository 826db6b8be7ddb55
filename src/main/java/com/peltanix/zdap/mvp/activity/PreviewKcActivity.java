/*
 * Shows a course preview screen with two swipeable tabs: a before-class preview fragment and an
 * in-class fragment. Both fragments are built from the Id and CourseId passed in the starting
 * intent. onCreate reads those extras before calling initViews, so the fragments receive them.
 * initViews then wires the tab strip, the title sizing and the click listeners. The save button is
 * shown only on the first tab and opens PreTaskAddActivity for the same course and item.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.InClassChildFragment;
import com.peltanix.zdap.mvp.fragment.PreviewBeforeClassChildFragment;

import java.util.ArrayList;

public class PreviewKcActivity extends BaseMvpActivity implements View.OnClickListener {
    private SlidingTabLayout preview_slidingtab;
    private ViewPager viewPager;
    private PreviewBeforeClassChildFragment fragment1;
    private InClassChildFragment fragment2;
    private ArrayList<Fragment> framents;
    /**
     * Titles are matched to fragments by index, so this order must follow the order in which
     * framents is filled.
     */
    private String[] mTitles = {"课前预习", "课中授课"};
    private long id;
    private long courseId;
    private TextView tv_title;
    private Button btn_save;
    private ImageView iv_back;
    private TextView oldView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kc_preview);
        // Missing extras fall back to 0. Both values must be read here, before initViews, because
        // the fragments take them in their constructors.
        id = getIntent().getLongExtra("Id", 0);
        courseId = getIntent().getLongExtra("CourseId", 0);

        initViews();
    }

    protected void initViews() {
        tv_title = findViewById(R.id.tv_title);
        btn_save = findViewById(R.id.btn_save);
        iv_back = findViewById(R.id.iv_back);
        preview_slidingtab = findViewById(R.id.preview_slidingtab);
        viewPager = findViewById(R.id.preview_viewpager);
        framents = new ArrayList<>();
        fragment1 = new PreviewBeforeClassChildFragment(courseId, id);
        fragment1.setFirstPage(true);
        fragment2 = new InClassChildFragment(courseId, id);
        framents.add(fragment1);
        framents.add(fragment2);
        // The tab layout receives the fragment list and the titles together, pairing each title
        // with the fragment at the same index.
        preview_slidingtab.setViewPager(viewPager, mTitles, this, framents);
        // The second tab's title starts at the 15sp unselected size; no selection has happened
        // yet, so oldView is still null.
        preview_slidingtab.getTitleView(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        preview_slidingtab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TextView customTitleView = preview_slidingtab.getTitleView(position);
                // oldView is null until the first selection, so that first call only enlarges the
                // new title. After that, the previous title drops back to 15sp and the chosen one
                // rises to 17sp.
                if (oldView != null) {
                    oldView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
                customTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                oldView = customTitleView;
                btn_save.setVisibility(position==1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initLsn();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initLsn() {

        btn_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // Launches the task-add screen for the same course and item, with entryMode set to
                // 2.
                Intent intent=new Intent(this, PreTaskAddActivity.class);
                intent.putExtra("CourseId",courseId);
                intent.putExtra("Id",id);
                intent.putExtra("entryMode",2);
                startActivity(intent);
                break;

        }

    }
}
