/*
 * Requests two lists for one case and tells the embedded task fragment which of them contain data.
 * onCreate reads caseId, looks up the fragment declared in the layout, and then asks the presenter
 * for the subject detail list and the day-book list. hasMoneyCard and hasDayBook each set the
 * matching fragment flag and pass the bean to EventBusUtils.postSticky, but only when the bean's
 * data list is non-empty. The other view callbacks do nothing.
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
import com.peltanix.zdap.mvp.fragment.PracticalTasksFragment1;
import com.peltanix.zdap.mvp.presenter.SelectPayeePresenter;
import com.peltanix.zdap.utils.EventBusUtils;

/**
 * Description: 练习任务栏
 */
public class PracticalTaskListActivity extends BaseMvpActivity<SelectPayeePresenter> implements SelectPayeeContract.SelectPayeeView {


    private long caseId;
    private PracticalTasksFragment1 fragmentById;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        // Defaults to 0 when the intent carries no "caseId".
        caseId = getIntent().getLongExtra("caseId",0);
        // This lookup must come before initValue, because both result callbacks dereference
        // fragmentById.
        fragmentById = (PracticalTasksFragment1) getSupportFragmentManager().findFragmentById(R.id.fragment_task_2);
        initValue();

    }

    private void initValue() {
        presenter.GetDetailsBookSubjectList(caseId);
        presenter.GetAduitDayBookList(caseId, 0);
    }

    @Override
    public SelectPayeePresenter createPresenter() {
        return new SelectPayeePresenter();
    }

    @Override
    public void hasMoneyCard(SubjectDetailBean bean) {
        // A null or empty data list leaves the fragment flag at whatever value it already holds,
        // and nothing is posted.
        if(bean.getData()!=null&&bean.getData().size()>0){
            fragmentById.setHasMoneyBook(true);
            EventBusUtils.postSticky(bean);
        }
    }

    @Override
    public void hasDayBook(DayBookBean bean) {
        if(bean.getData()!=null&&bean.getData().size()>0){
            fragmentById.setHasDayBook(true);
            EventBusUtils.postSticky(bean);
        }
    }

    @Override
    public void showSubList(SubjectListBeanIn subjectList) {

    }

    @Override
    public void Success(SelectPayeeEntity payeeEntity, int type) {

    }

    @Override
    public SelectPayeeBean getSelectPayeeBean() {
        return null;
    }

    @Override
    public void Error(String str, int code) {

    }



}
