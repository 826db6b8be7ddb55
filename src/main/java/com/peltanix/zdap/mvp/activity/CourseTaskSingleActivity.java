/*
 * Hosts a single BKcTaskFragment for one course. It reads courseId as a string extra and shows the
 * name extra as the title. The back icon finishes the activity, and no presenter is created.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.BKcTaskFragment;

public class CourseTaskSingleActivity extends BaseMvpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_task_single);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        iv_back.setOnClickListener(v -> finish());
        String id = getIntent().getStringExtra("courseId");
        tv_title.setText(getIntent().getStringExtra("name"));
        // Added only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            selectFragment(BKcTaskFragment.getInstand(id));
        }
    }

    /**
     * Fragment 选择
     */
    public void selectFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Uses add, not replace, so each call stacks another fragment in fragment_layout.
        fragmentTransaction.add(R.id.fragment_layout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
