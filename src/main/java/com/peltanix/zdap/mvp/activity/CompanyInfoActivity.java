/*
 * Shows the company-information layout under a SelectPayeePresenter. Every SelectPayeeView
 * callback has an empty body, so no subject list, day book, success or error result changes the
 * screen. getSelectPayeeBean returns null, which gives the presenter no selected payee to work
 * with. The screen is therefore static apart from what the layout itself defines.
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
 * 企业信息界面
 */
public class CompanyInfoActivity extends BaseMvpActivity<SelectPayeePresenter> implements SelectPayeeContract.SelectPayeeView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
    }

    @Override
    public SelectPayeePresenter createPresenter() {
        return new SelectPayeePresenter();
    }

    @Override
    public void showSubList(SubjectListBeanIn bean) {

    }

    @Override
    public void hasMoneyCard(SubjectDetailBean bean) {

    }

    @Override
    public void hasDayBook(DayBookBean bean) {

    }

    @Override
    public void Success(SelectPayeeEntity entity, int tag) {

    }

    @Override
    public void Error(String message, int tag) {

    }

    @Override
    public SelectPayeeBean getSelectPayeeBean() {
        return null;
    }
}
