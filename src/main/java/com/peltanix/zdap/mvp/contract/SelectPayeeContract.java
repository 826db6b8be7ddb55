/*
 * Declares the contract for a payee selection screen that works with business day book types,
 * certificate types, detail subject lists and detail book data, plus a distinct-list lookup. Four
 * model requests take a string map, while getDistinctListData takes a prebuilt OkHttp RequestBody.
 * Results reach the view through typed callbacks such as hasDayBook, hasMoneyCard and showSubList,
 * through the indexed Success, or through Error.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.DayBookBean;
import com.peltanix.zdap.entity.SelectPayeeBean;
import com.peltanix.zdap.entity.SelectPayeeEntity;
import com.peltanix.zdap.entity.SubjectDetailBean;
import com.peltanix.zdap.entity.SubjectListBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class SelectPayeeContract {
    public interface SelectPayeeView extends IBaseView {
        //定义请求成功的接口
        void Success(SelectPayeeEntity accountEntity,int index);

        /**
         * Returns the current selection as one SelectPayeeBean object; this view has no map
         * getter.
         */
        SelectPayeeBean getSelectPayeeBean();

        //定义错误的接口
        void Error(String error,int index);

        //listpopwindow
        void hasDayBook(DayBookBean dayBookBean);

        //multisellect
        void hasMoneyCard(SubjectDetailBean subjectDetailBeanIn);

        //分录-子类。
        void showSubList(SubjectListBeanIn in);
    }

    public interface SelectPayeeModel extends IBaseModel {
        //获取业务日志类型数据。
        void GetAduitDayBookList(Map<String,String> mapStr, OnSuccessAndFaultListener listener);
        //获取凭证类型数据。
        void GetAuditCertificates(Map<String,String> mapStr, OnSuccessAndFaultListener listener);
        //获取明细科目下拉列表
        void GetDetailsBookSubjectList(Map<String,String> mapStr, OnSuccessAndFaultListener listener);
        //获取明细账Excel数据
        void GetDetailsBookList(Map<String,String> mapStr, OnSuccessAndFaultListener listener);
        //获取常用的数据格式
        void getDistinctListData(RequestBody pam, OnSuccessAndFaultListener listener);
    }

    public interface SelectPayeePresenter {
        /**
         * These three presenter calls take no arguments; the only distinct-list request in the
         * model is getDistinctListData.
         */
        void getDistinctList();
        void getDistinctListRef();
        void getDistinctListMore();
    }
}
