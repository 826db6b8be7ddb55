/*
 * Hosts an InternshipTaskFragment for one case, but only after three presenter results arrive: the
 * case's abstract list, its subject list and its paid or exam info. Each callback stores its
 * result and calls showTasks. showTasks waits until all three are present, then either creates and
 * attaches the fragment or refreshes it with the current values. The paid callback may replace
 * gradeId and examId, and sets isPay, which gates the submit button. Submit asks for confirmation
 * before ExeSubmitExam, and afterSubmit closes the screen on success.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ProductionBean;
import com.peltanix.zdap.entity.SubmitBean;
import com.peltanix.zdap.mvp.contract.CourseDrawerContract;
import com.peltanix.zdap.mvp.fragment.InternshipTaskFragment;
import com.peltanix.zdap.mvp.presenter.CourseDrawerPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程同步实习: 案例("compId")的实习任务列表(InternshipTaskFragment), 右上角搜索按钮由该页控制.
 * 先取本案例的摘要和科目(分录时用)以及是否已开通(GetSyncInternshipExamInfo), 再显示任务;
 * "交卷"提交本次实习(ExeSubmitExam).
 */
public class CourseDrawerActivity extends BaseMvpActivity<CourseDrawerPresenter> implements CourseDrawerContract.View, View.OnClickListener {

    /** 任务列表页使用的搜索按钮 */
    public View shixun_train_search;
    /**
     * gradeId and examId start from the extras and may be overwritten by showPaidInf before the
     * fragment is built.
     */
    private long caseId, examId, gradeId;
    private String startDate, endDate;
    private FormAbstractEntity formAbstractEntity;
    private FormSubjectEntity formSubjectEntity;
    /**
     * paidLoaded records that the paid callback has run at all, separately from isPay, because a
     * null result still counts as loaded but not paid.
     */
    private boolean paidLoaded, isPay;
    private InternshipTaskFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_drawer);
        // The case id comes from the compId extra and is the id sent in all three request maps.
        caseId = getIntent().getLongExtra("compId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        String caseName = getIntent().getStringExtra("CaseName");
        String courseName = getIntent().getStringExtra("CourseName");

        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        shixun_train_search = findViewById(R.id.shixun_train_search);
        // Kept hidden until showTasks attaches the fragment, so search is not offered before the
        // list exists.
        shixun_train_search.setVisibility(View.GONE);
        iv_back.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        tv_title.setText(StringUtil.isNotEmpty(caseName, true) ? caseName : StringUtil.get(courseName));

        // The three responses may arrive in any order; showTasks handles every order because it
        // checks all three results.
        presenter.getFromAbstractData();
        presenter.getFromSubjectData();
        presenter.GetSyncInternshipExamInfo(caseId);
    }

    /**
     * 摘要、科目和开通信息都到了才显示任务列表.
     */
    private void showTasks() {
        // Returns until every result is in. For example, with the abstract and subject loaded but
        // paid info still pending, nothing is shown yet.
        if (formAbstractEntity == null || formSubjectEntity == null || !paidLoaded) {
            return;
        }
        // The fragment is created only once; a later call updates the existing one instead of
        // adding a second.
        if (fragment == null) {
            fragment = new InternshipTaskFragment(gradeId, startDate, endDate, caseId, examId,
                    formAbstractEntity, formSubjectEntity, "", isPay);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
            shixun_train_search.setVisibility(View.VISIBLE);
        } else {
            fragment.setInternshipTaskFragment(gradeId, startDate, endDate, caseId, examId,
                    formAbstractEntity, formSubjectEntity, "", isPay);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Submission is blocked unless showPaidInf received non-null data.
                if (!isPay) {
                    ToastUtils.showToast("请先购买该课程");
                    return;
                }
                AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定交卷吗", new DialogInt() {
                    @Override
                    public void onRightClick() {
                        // Only the confirm button submits; cancel does nothing.
                        presenter.ExeSubmitExam(gradeId);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
                break;
        }
    }

    @Override
    public CourseDrawerPresenter createPresenter() {
        return new CourseDrawerPresenter();
    }

    @Override
    public void Success(String data) {
    }

    @Override
    public void AbstractResult(FormAbstractEntity entity) {
        // A null entity is replaced with an empty one, so the null check in showTasks still counts
        // this response as arrived.
        formAbstractEntity = entity == null ? new FormAbstractEntity() : entity;
        showTasks();
    }

    @Override
    public void SubjectResult(FormSubjectEntity entity) {
        // Same substitution as AbstractResult, for the subject list.
        formSubjectEntity = entity == null ? new FormSubjectEntity() : entity;
        showTasks();
    }

    @Override
    public void Error(String error, int code) {
        ToastUtils.showToast(error);
    }

    @Override
    public void showProductionInf(ProductionBean.DataBean data) {
    }

    @Override
    public void showDepartList(List<DepartListBean.DataBean> data) {
    }

    @Override
    public void showMenuList(List<NameListBean.DataBean> data) {
    }

    @Override
    public void showCaseInf(CaseInfBean.DataBean data) {
    }

    /**
     * 已开通这门课的实习时才有作答信息.
     */
    @Override
    public void showPaidInf(PaidBean.DataBean data) {
        paidLoaded = true;
        // isPay is true for any non-null data. The grade and exam ids are taken from it only when
        // nonzero; otherwise the extras are kept.
        isPay = data != null;
        if (data != null && data.getGradeId() != 0) {
            gradeId = data.getGradeId();
        }
        if (data != null && data.getExamId() != 0) {
            examId = data.getExamId();
        }
        showTasks();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", caseId + "");
        return map;
    }

    @Override
    public Map<String, String> getSubject() {
        Map<String, String> map = new HashMap<>();
        map.put("id", caseId + "");
        map.put("type", "0");
        return map;
    }

    @Override
    public Map<String, String> getAbstract() {
        Map<String, String> map = new HashMap<>();
        map.put("id", caseId + "");
        return map;
    }

    @Override
    public void afterSubmit(SubmitBean submitBean) {
        // Success needs both a response and code 200. Otherwise the server message is toasted (or
        // a fixed text when the response is null) and the screen stays open.
        if (submitBean != null && submitBean.getCode() == 200) {
            ToastUtils.showToast("交卷成功");
            finish();
        } else {
            ToastUtils.showToast(submitBean == null ? "交卷失败" : StringUtil.get(submitBean.getMsg()));
        }
    }
}
