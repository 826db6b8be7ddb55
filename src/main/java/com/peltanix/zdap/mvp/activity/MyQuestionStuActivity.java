/*
 * Lists the courses the current user takes and opens a course's detail screen on tap. onCreate
 * wires up the list and asks the presenter for the courses. Success parses the raw JSON string
 * into CourseListStuBeanOut and replaces the adapter data. A tap copies the course fields into a
 * CourseListApp1, posts it as a sticky event, then starts CourseDetailActivity with the id, the
 * name and two flags set to true.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyQuestionStuAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseListApp1;
import com.peltanix.zdap.entity.CourseListStuBeanOut;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.activity.CourseDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 学生的课程实训: 我参加的课程(GetCourseInfoByUser), 点击进入课程详情做题.
 */
public class MyQuestionStuActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {

    private MyQuestionStuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question_stu);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        RecyclerView rv = findViewById(R.id.recyclerView);
        tv_title.setText("课程实训");
        iv_back.setOnClickListener(v -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; setNewData in Success supplies the rows.
        adapter = new MyQuestionStuAdapter(R.layout.item_study_course, null);
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            CourseListStuBeanOut.DataBean item = adapter.getData().get(position);
            // The row is copied field by field into a CourseListApp1, which is the type posted for
            // the detail screen. The sticky post comes before startActivity, so the event is
            // already there when that screen starts.
            CourseListApp1 course = new CourseListApp1();
            course.setCourseId(item.getCourseId());
            course.setCourseName(item.getCourseName());
            course.setImages(item.getImages());
            course.setEducation(item.getEducation());
            course.setCourseType(item.getCourseType());
            EventBusUtils.postSticky(course);
            Intent intent = new Intent(this, CourseDetailActivity.class);
            intent.putExtra("courseId", item.getCourseId());
            intent.putExtra("isSchool", true);
            intent.putExtra("isMine", true);
            intent.putExtra("courseName", item.getCourseName());
            startActivity(intent);
        });
        presenter.GetCourseInfoByUser();
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void Success(String result) {
        // The response arrives as a JSON string and is parsed here with baseGson from the base
        // class.
        CourseListStuBeanOut bean = baseGson.fromJson(result, CourseListStuBeanOut.class);
        // A null body or null data leaves the current rows unchanged instead of clearing them.
        if (bean != null && bean.getData() != null) {
            adapter.setNewData(bean.getData());
        }
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // The course request carries no parameters, so an empty map is returned.
        return new HashMap<>();
    }
}
