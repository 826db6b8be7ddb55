/*
 * Course task list screen that only inflates its layout. It is wired to SelectPayeePresenter
 * through the SelectPayeeView contract, but every callback body is empty and getSelectPayeeBean
 * returns null, so no data reaches the screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.DayBookBean;
import com.peltanix.zdap.entity.SelectPayeeBean;
import com.peltanix.zdap.entity.SelectPayeeEntity;
import com.peltanix.zdap.entity.SubjectDetailBean;
import com.peltanix.zdap.entity.SubjectListBeanIn;
import com.peltanix.zdap.mvp.contract.SelectPayeeContract;
import com.peltanix.zdap.mvp.presenter.SelectPayeePresenter;

/**
 * 课程任务列表
 */
public class CourseTaskListActivity extends BaseMvpActivity<SelectPayeePresenter> implements SelectPayeeContract.SelectPayeeView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No views are looked up and no request is made after inflating.
        setContentView(R.layout.activity_course_task_list);
    }

    @Override
    public SelectPayeePresenter createPresenter() {
        return new SelectPayeePresenter();
    }

    @Override
    public void showSubList(SubjectListBeanIn subjectListBeanIn) {

    }

    @Override
    public void hasMoneyCard(SubjectDetailBean mSubjectDetailBean) {

    }

    @Override
    public void hasDayBook(DayBookBean res) {

    }

    @Override
    public SelectPayeeBean getSelectPayeeBean() {
        // Always null: this screen holds no selection.
        return null;
    }

    @Override
    public void Success(SelectPayeeEntity bean, int flag) {

    }

    @Override
    public void Error(String err, int status) {

    }
}
