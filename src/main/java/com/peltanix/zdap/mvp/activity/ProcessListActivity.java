/*
 * Shows the activity_process_list layout and pairs it with a SelectPayeePresenter, so the screen
 * acts as the view side of the select-payee contract. Success, showSubList, hasDayBook,
 * hasMoneyCard and Error have empty bodies, so none of them changes the screen.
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

public class ProcessListActivity extends BaseMvpActivity<SelectPayeePresenter> implements SelectPayeeContract.SelectPayeeView{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_list);

    }

    @Override
    public SelectPayeePresenter createPresenter() {
        return new SelectPayeePresenter();
    }

    @Override
    public SelectPayeeBean getSelectPayeeBean() {
        return null;
    }

    @Override
    public void Success(SelectPayeeEntity selectPayeeEntity, int messageType) {

    }

    @Override
    public void showSubList(SubjectListBeanIn subjectListBean) {

    }

    @Override
    public void hasDayBook(DayBookBean dayBookBean) {

    }

    @Override
    public void hasMoneyCard(SubjectDetailBean subjectDetailBean) {

    }

    @Override
    public void Error(String message, int messageType) {

    }
}
