/*
 * Collects the task form in fields and views and validates it only when next is pressed. The
 * course list arrives once through showList after onCreate asks for it; picking a course requests
 * its students, and showStudents flattens the per-class lists, selects every student and records
 * each one's class id in a map keyed by the student object. Tapping a row toggles its selection
 * and refreshes the count. next turns the selected rows into class and student pairs and the two
 * calendars into formatted times and a minute count.
 */
package com.peltanix.zdap.zyw.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.WorkAddContract;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.CourseStudentsBeanOut;
import com.peltanix.zdap.zyw.presenter.WorkAddPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布课程任务第一步: 任务名称、类型、课程(GetCourseListBy)、起止时间和答题学生(GetStudentListByCourseNew).
 * 填好后以粘性 MakePaperBeanIn 交给 SelPointActivity1 选考核范围, 再由 WorkExamSetActivity 组卷发布;
 * 发布成功后那里会关闭本页.
 */
public class WorkAddActivity extends BaseMvpActivity<WorkAddPresenter> implements WorkAddContract.View {

    /**
     * Minute-level pattern shared by the labels and the request times; seconds are added as ":00"
     * when sending.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private EditText et_name;
    private TextView tv_course, tv_start, tv_end, tv_stu_count;
    private RadioGroup rg_type;
    /**
     * Replaced as a whole by showList; empty until that answer arrives, which chooseCourse treats
     * as having no courses.
     */
    private List<CourseListTeacherBeanOut> courseList = new ArrayList<>();
    /** 学生所属班级: StudentListBean 是内部类, 由 Gson 生成时读不到外层的 ClassId */
    private final Map<CourseStudentsBeanOut.StudentListBean, Long> stuClassIds = new HashMap<>();
    /**
     * Null until a course is picked; next refuses to go on without it.
     */
    private CourseListTeacherBeanOut course;
    private BaseQuickAdapter<CourseStudentsBeanOut.StudentListBean, BaseViewHolder> stuAdapter;
    /**
     * Both calendars are changed in place by pickTime and read again by next.
     */
    private Calendar start = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_add);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        et_name = findViewById(R.id.et_name);
        tv_course = findViewById(R.id.tv_course);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
        tv_stu_count = findViewById(R.id.tv_stu_count);
        rg_type = findViewById(R.id.rg_type);
        RecyclerView rv = findViewById(R.id.rv_students);
        Button btn_next = findViewById(R.id.btn_next);
        tv_title.setText("发布任务");
        iv_back.setOnClickListener(v -> finish());

        // 默认 10 分钟后开始, 持续一天
        start.add(Calendar.MINUTE, 10);
        // End copies start and adds one day, so a start at 14:10 gives an end at 14:10 on the next
        // day.
        end.setTimeInMillis(start.getTimeInMillis());
        end.add(Calendar.DAY_OF_MONTH, 1);
        tv_start.setText(format.format(start.getTime()));
        tv_end.setText(format.format(end.getTime()));
        // Each label opens the pickers for its own calendar and writes the new value back to
        // itself.
        tv_start.setOnClickListener(v -> pickTime(start, tv_start));
        tv_end.setOnClickListener(v -> pickTime(end, tv_end));
        tv_course.setOnClickListener(v -> chooseCourse());

        rv.setLayoutManager(new LinearLayoutManager(this));
        stuAdapter = new BaseQuickAdapter<CourseStudentsBeanOut.StudentListBean, BaseViewHolder>(R.layout.item_work_add_student) {
            @Override
            protected void convert(BaseViewHolder helper, CourseStudentsBeanOut.StudentListBean item) {
                helper.setText(R.id.tv_stu_name, StringUtil.get(item.getName()) + "  " + StringUtil.get(item.getWorkNumber()));
                helper.setText(R.id.tv_stu_sel, item.isSel() ? "已选" : "未选");
            }
        };
        stuAdapter.setEmptyView(getEmptyView());
        rv.setAdapter(stuAdapter);
        stuAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseStudentsBeanOut.StudentListBean item = stuAdapter.getData().get(position);
            // The flag lives on the bean itself, so next reads the same state the rows show.
            item.setSel(!item.isSel());
            stuAdapter.notifyItemChanged(position);
            updateCount();
        });
        btn_next.setOnClickListener(v -> next());
        // The course list is requested only here; the picker offers just what that answer holds.
        presenter.getCourseList(1, 100, 0, 0);
    }

    /**
     * Date first, then time: the calendar changes only once the time dialog returns, so cancelling
     * it keeps the old value, and seconds stay as they were.
     */
    private void pickTime(Calendar c, TextView tv) {
        new DatePickerDialog(this, (view, year, month, day) -> {
            new TimePickerDialog(this, (view1, hour, minute) -> {
                c.set(year, month, day);
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                tv.setText(format.format(c.getTime()));
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void chooseCourse() {
        // An empty list, whether not yet loaded or truly empty, only shows a toast.
        if (courseList.size() == 0) {
            ToastUtils.showToast("暂无课程");
            return;
        }
        String[] names = new String[courseList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = StringUtil.get(courseList.get(i).getCourseName());
        }
        new AlertDialog.Builder(this).setTitle("选择课程").setItems(names, (dialog, which) -> {
            // names was built in courseList order, so which indexes both.
            course = courseList.get(which);
            tv_course.setText(names[which]);
            // Each pick asks for that course's students; showStudents then replaces every row,
            // dropping earlier selections.
            presenter.getStudents(course.getId());
        }).show();
    }

    private void updateCount() {
        int n = 0;
        for (CourseStudentsBeanOut.StudentListBean s : stuAdapter.getData()) {
            if (s.isSel()) {
                n++;
            }
        }
        // Shows selected over total, e.g. 3 of 5 rows selected gives 已选学生 3/5.
        tv_stu_count.setText("已选学生 " + n + "/" + stuAdapter.getData().size() + "（点击选择）");
    }

    private int getTaskType() {
        // rb_type0 gives 0, rb_type2 gives 2, and any other button or none checked gives 1.
        int id = rg_type.getCheckedRadioButtonId();
        if (id == R.id.rb_type0) {
            return 0;
        } else if (id == R.id.rb_type2) {
            return 2;
        }
        return 1;
    }

    private void next() {
        if (StringUtil.isEmpty(et_name, true)) {
            ToastUtils.showToast("请输入任务名称");
            return;
        }
        if (course == null) {
            ToastUtils.showToast("请选择课程");
            return;
        }
        // Checked at tap time, so the default start, ten minutes ahead, fails only if the form is
        // left open longer than that.
        if (start.getTimeInMillis() < System.currentTimeMillis()) {
            ToastUtils.showToast("开始时间不得小于当前时间");
            return;
        }
        // An end equal to the start is refused as well.
        if (end.getTimeInMillis() <= start.getTimeInMillis()) {
            ToastUtils.showToast("结束时间不得小于开始时间");
            return;
        }
        List<MakePaperBeanIn.ClassDetailBean> classDetail = new ArrayList<>();
        for (CourseStudentsBeanOut.StudentListBean s : stuAdapter.getData()) {
            if (s.isSel()) {
                MakePaperBeanIn.ClassDetailBean d = new MakePaperBeanIn.ClassDetailBean();
                // The class id comes from the map filled in showStudents, keyed by this same row
                // object.
                d.setClassId(stuClassIds.get(s));
                d.setStudentId(s.getStudentId());
                classDetail.add(d);
            }
        }
        // At least one student must be selected.
        if (classDetail.size() == 0) {
            ToastUtils.showToast("请选择答题学生");
            return;
        }
        MakePaperBeanIn bean = new MakePaperBeanIn();
        bean.setName(StringUtil.get(et_name).trim());
        bean.setTaskType(getTaskType());
        bean.setCourseId(course.getId());
        // Times go out as yyyy-MM-dd HH:mm:00.
        bean.setStartTime(format.format(start.getTime()) + ":00");
        bean.setCloseTime(format.format(end.getTime()) + ":00");
        // Whole minutes by integer division: the default one-day window gives 86400000 / 60000 =
        // 1440, and leftover seconds are dropped.
        bean.setTotalMinutes((end.getTimeInMillis() - start.getTimeInMillis()) / 60000);
        bean.setClassDetail(classDetail);
        // Posted sticky so the next screen can still read it after it starts; the course id also
        // travels in the intent.
        EventBusUtils.postSticky(bean);
        Intent intent = new Intent(this, SelPointActivity1.class);
        intent.putExtra("courseId", course.getId());
        startActivity(intent);
    }

    @Override
    public WorkAddPresenter createPresenter() {
        return new WorkAddPresenter();
    }

    @Override
    public void showList(List<CourseListTeacherBeanOut> list) {
        // A null answer becomes an empty list.
        courseList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public void showStudents(List<CourseStudentsBeanOut> list) {
        // Students of all classes go into one flat list, each selected by default.
        List<CourseStudentsBeanOut.StudentListBean> students = new ArrayList<>();
        if (list != null) {
            for (CourseStudentsBeanOut cls : list) {
                if (cls.getStudentList() != null) {
                    for (CourseStudentsBeanOut.StudentListBean s : cls.getStudentList()) {
                        s.setSel(true);
                        stuClassIds.put(s, cls.getClassId());
                        students.add(s);
                    }
                }
            }
        }
        // The adapter's rows are replaced and the count recomputed.
        stuAdapter.setNewData(students);
        updateCount();
    }
}
