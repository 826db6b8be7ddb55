/*
 * Collects eight Model requests and the View callbacks that take their parsed results. Every
 * request takes a String map and answers through an OnSuccessAndFaultListener instead of a return
 * value. Most View show methods receive a nested DataBean or a list of them rather than the outer
 * bean, so the outer wrapper is stripped before the View sees it. Three getters on the View supply
 * request maps.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ProductionBean;
import com.peltanix.zdap.entity.SubmitBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class CourseDrawerContract {
    public interface Model extends IBaseModel {
        /**
         * Its name corresponds to the View's getAbstract and AbstractResult; nothing in this
         * interface links them.
         */
        void getFromAbstractData(Map<String, String> map, OnSuccessAndFaultListener listener);

        /**
         * Its name corresponds to the View's getSubject and SubjectResult; the link is not
         * enforced here.
         */
        void getFromSubjectData(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetProductInfoById(Map<String,String> map, OnSuccessAndFaultListener listener);

        void GetSyncInternshipExamInfo(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetCase(Map<String,String> map, OnSuccessAndFaultListener listener);

        void GetNameList(Map<String,String> map, OnSuccessAndFaultListener listener);

        void GetDepartmentAll(Map<String, String> map, OnSuccessAndFaultListener listener);

        /**
         * The View's afterSubmit receives a SubmitBean, the only submit-result type in this
         * contract.
         */
        void ExeSubmitExam(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        /**
         * A raw string result, alongside the typed callbacks below.
         */
        void Success(String data);
        void AbstractResult(FormAbstractEntity entity);
        void SubjectResult(FormSubjectEntity entity);

        void Error(String error, int code);

        void showProductionInf(ProductionBean.DataBean data);

        void showDepartList(List<DepartListBean.DataBean> data);

        void showMenuList(List<NameListBean.DataBean> data);

        void showCaseInf(CaseInfBean.DataBean data);

        void showPaidInf(PaidBean.DataBean data);

        Map<String, String> getMapInfo();

        Map<String, String> getSubject();

        Map<String, String> getAbstract();

        void afterSubmit(SubmitBean submitBean);
    }

    /**
     * Declares only the abstract and subject fetches, both without arguments, while the Model has
     * eight requests.
     */
    public interface Presenter {
        void getFromAbstractData();
        void getFromSubjectData();
    }
}
