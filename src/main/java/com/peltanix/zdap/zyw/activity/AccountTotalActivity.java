/*
 * Presents a teacher's statistics for one quiz: header counts and unsubmitted names, a list of
 * questions, and the students who answered each question wrong. onCreate reads the task, exam and
 * student-count extras and issues two presenter requests. The presenter answers through
 * showTestDetail, showResult and showErrorList, and these replies may arrive in any order.
 * bindErrors attaches the stored error records to question rows from both showResult and
 * showErrorList, so the rows end up linked whichever reply arrives last. Tapping a row toggles its
 * expanded state, and the paper button forwards the launch extras to the exam paper screen.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.adapter.AccountTotalAdapter;
import com.peltanix.zdap.zyw.contract.AccountTotalContract;
import com.peltanix.zdap.zyw.entity.CourseResultBeanOut;
import com.peltanix.zdap.zyw.entity.ErrorStuBeanOut;
import com.peltanix.zdap.zyw.entity.TestResultBeanOut;
import com.peltanix.zdap.zyw.presenter.AccountTotalPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 随堂测结果统计(老师): 参加/提交/作答中人数、用时、未交学生(TestTaskDetails),
 * 每题提交人数(AnalyzeTaskResult), 点题目展开答错的学生(AnalyzeQuestionStudents).
 * "查看试卷"打开该测验的试卷.
 */
public class AccountTotalActivity extends BaseMvpActivity<AccountTotalPresenter> implements AccountTotalContract.View {

    /**
     * These ids come from the launching intent, default to 0 when the extra is missing, and are
     * reused for every request and for openPaper.
     */
    private long taskId, examId;
    /**
     * Starts from the intent value and is replaced by the server's participant count when that
     * count is positive; the adapter and openPaper both use the current value.
     */
    private int totalStudentCount;
    private TextView tv_people, tv_commit, tv_doing, tv_date, tv_time, tv_unsubmit;
    private AccountTotalAdapter adapter;
    /**
     * Starts empty so bindErrors can run before any error list has arrived.
     */
    private List<ErrorStuBeanOut> errorList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_total);
        taskId = getIntent().getLongExtra("taskId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        totalStudentCount = getIntent().getIntExtra("totalStudentCount", 0);
        String subtitle = getIntent().getStringExtra("subtitle");

        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_people = findViewById(R.id.tv_people);
        tv_commit = findViewById(R.id.tv_commit);
        tv_doing = findViewById(R.id.tv_doing);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        tv_unsubmit = findViewById(R.id.tv_unsubmit);
        Button btn_paper = findViewById(R.id.btn_paper);
        RecyclerView rv = findViewById(R.id.recyclerView);
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setText(StringUtil.isEmpty(subtitle, true) ? "测验统计" : subtitle);
        iv_back.setOnClickListener(v -> finish());
        btn_paper.setOnClickListener(v -> openPaper());

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountTotalAdapter(R.layout.item_account_total, new ArrayList<>());
        adapter.setTotalStudentCount(totalStudentCount);
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            CourseResultBeanOut.QuestionDetailsBean item = adapter.getData().get(position);
            // Only the tapped row is redrawn; its visible flag decides whether the wrong-answer
            // students show.
            item.setVisible(!item.isVisible());
            adapter.notifyItemChanged(position);
        });
        presenter.TestTaskDetails(taskId, examId);
        presenter.AnalyzeQuestionStudents(taskId, examId);
    }

    /**
     * 老师查看本次测验的试卷(和列表里进行中的测验一样用 ExamTestTaskActivity).
     */
    private void openPaper() {
        Intent intent = new Intent(this, ExamTestTaskActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("examId", examId);
        intent.putExtra("gradeId", getIntent().getLongExtra("gradeId", 0));
        intent.putExtra("CourseId", getIntent().getLongExtra("CourseId", 0));
        intent.putExtra("examStatus", getIntent().getIntExtra("examStatus", 0));
        // When the launching intent lacks these extras, the defaults are TaskType 5, citeType 1
        // and isTeacherTask true.
        intent.putExtra("TaskType", getIntent().getIntExtra("TaskType", 5));
        intent.putExtra("subtitle", getIntent().getStringExtra("subtitle"));
        intent.putExtra("TotalStudentCount", totalStudentCount);
        intent.putExtra("citeType", getIntent().getIntExtra("citeType", 1));
        intent.putExtra("isTeacherTask", getIntent().getBooleanExtra("isTeacherTask", true));
        intent.putExtra("StartTime", getIntent().getStringExtra("StartTime"));
        // The value is read from the lowercase "groupId" extra and passed on under "GroupId".
        intent.putExtra("GroupId", getIntent().getLongExtra("groupId", 0));
        startActivity(intent);
    }

    @Override
    public AccountTotalPresenter createPresenter() {
        return new AccountTotalPresenter();
    }

    @Override
    public void showTestDetail(TestResultBeanOut resultBean) {
        if (resultBean == null) {
            return;
        }
        // A zero or negative count keeps the earlier total.
        if (resultBean.getPeopleCount() > 0) {
            totalStudentCount = resultBean.getPeopleCount();
            adapter.setTotalStudentCount(totalStudentCount);
        }
        tv_people.setText("参加人数: " + resultBean.getPeopleCount());
        tv_commit.setText("已提交: " + resultBean.getCommitCount());
        tv_doing.setText("作答中: " + resultBean.getDoingCount());
        tv_date.setText("测验时间: " + StringUtil.get(resultBean.getDate()));
        // With an integer total of 125 this reads 2分5秒.
        tv_time.setText("用时: " + resultBean.getTotalTime() / 60 + "分" + resultBean.getTotalTime() % 60 + "秒");
        StringBuilder sb = new StringBuilder();
        List<String> students = resultBean.getStudents();
        if (students != null) {
            for (int i = 0; i < students.size(); i++) {
                // Names are joined with "、", so A and B give "A、B"; a null or empty list shows
                // "无".
                sb.append(i == 0 ? "" : "、").append(students.get(i));
            }
        }
        tv_unsubmit.setText("未提交: " + (sb.length() == 0 ? "无" : sb.toString()));
    }

    @Override
    public void showResult(CourseResultBeanOut result) {
        if (result == null || result.getQuestionDetails() == null) {
            return;
        }
        List<CourseResultBeanOut.QuestionDetailsBean> details = result.getQuestionDetails();
        // Attaches any error records that arrived before the rows, before the rows are shown.
        bindErrors(details);
        adapter.setNewData(details);
    }

    @Override
    public void showErrorList(List<ErrorStuBeanOut> list) {
        // A null list becomes empty, but rows that already hold an error record keep it, because
        // bindErrors only sets and never clears.
        errorList = list == null ? new ArrayList<>() : list;
        bindErrors(adapter.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * 把每题答错的学生挂到对应题目上.
     */
    private void bindErrors(List<CourseResultBeanOut.QuestionDetailsBean> details) {
        for (CourseResultBeanOut.QuestionDetailsBean detail : details) {
            for (ErrorStuBeanOut err : errorList) {
                // If two error records share a question id, the later one in errorList wins.
                if (err.getQuestionId() == detail.getQuestionId()) {
                    detail.setErrorStuBeanOut(err);
                }
            }
        }
    }
}
