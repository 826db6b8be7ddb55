/*
 * Shows two tabs for preview couPreviewId: the per-student viewing statistics, and the students'
 * questions on the materials. Each tab is a fragment built with the same id. Tab titles and
 * fragments are matched by list position, so adding a tab means adding to both lists in the same
 * order.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.StudentStaticsFragment;
import com.peltanix.zdap.mvp.fragment.SutUnknowFragment;

import java.util.ArrayList;

/**
 * 预习情况统计(老师): 预习 "couPreviewId" 的学生查看情况(StudentStaticsFragment)
 * 和学生在各资料上的"不懂"(SutUnknowFragment).
 */
public class StudentPrevTaskStaticActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_prev_task_static);
        // A missing extra gives id 0, which is passed unchanged to both fragments.
        long couPreviewId = getIntent().getLongExtra("couPreviewId", 0);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        ViewPager viewPager = findViewById(R.id.vp_static);
        SlidingTabLayout tabLayout = findViewById(R.id.stl_main);
        tv_title.setText("预习情况统计");
        iv_back.setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new StudentStaticsFragment(couPreviewId));
        fragments.add(new SutUnknowFragment(couPreviewId));
        tabLayout.setViewPager(viewPager, new String[]{"预习统计", "学生疑问"}, this, fragments);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen makes no requests of its own.
        return null;
    }
}
