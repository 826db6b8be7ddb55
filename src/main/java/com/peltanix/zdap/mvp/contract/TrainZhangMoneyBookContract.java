/*
 * Declares MyView and MyModel. The model runs two map-driven requests that report through
 * listeners, and the view displays a SubjectDetailBean, a SubjectListBeanIn or an error. Unlike
 * most contracts here, the view exposes no getter for request parameters.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.SubjectDetailBean;
import com.peltanix.zdap.entity.SubjectListBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class TrainZhangMoneyBookContract {
    public interface MyView  extends IBaseView {
        void Error(String error, int code);
        void showDetailBookData(SubjectDetailBean subject);
        void ShowSubjectList(SubjectListBeanIn entity);

    }

    public interface MyModel  extends IBaseModel {
        void GetDetailsBookSubjectList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetDetailsBookList(Map<String,String> map, OnSuccessAndFaultListener listener);

    }
}
