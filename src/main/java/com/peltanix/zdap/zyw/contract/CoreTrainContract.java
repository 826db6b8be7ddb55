/*
 * Groups three View interfaces and three Model interfaces under one top-level interface. Nothing
 * here ties a View to a Model, and only the matching number suffixes line them up. Every Model
 * request takes string parameters and reports through a listener. The Views differ only in the
 * ZhangBeanOut type they show.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.entity.ZhangBeanOut3;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public interface CoreTrainContract {

    public interface Presenter {

    }

    /**
     * Takes two lists: ZhangBeanOut2 entries through showLeftList and ZhangBeanOut1 entries
     * through showList.
     */
    public interface View extends IBaseView {
       public void showLeftList(List<ZhangBeanOut2> list);
        public void showList(List<ZhangBeanOut1> list);
    }
    /**
     * As a member of an interface, this nested interface is implicitly public and static, so it
     * can be referenced as CoreTrainContract.View1 without an enclosing instance.
     */
    public interface View1 extends IBaseView {
        public void showList(List<ZhangBeanOut1> list);
    }
    /**
     * Uses the same showList name as the other Views but takes ZhangBeanOut3, so an implementation
     * cannot share one showList across View1 and View2.
     */
    public interface View2 extends IBaseView {
        public void showList(List<ZhangBeanOut3> list);
    }

    /**
     * Declares two request pairs, where each request has a twin with a 1 suffix and the same
     * signature; the caller picks which one to call.
     */
    public interface Model extends IBaseModel {
        void GetSubjectByType(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetCertificateDetailDataList(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetSubjectByType1(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetCertificateDetailDataList1(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
    /**
     * Two requests with identical signatures, one of them with a New suffix.
     */
    public interface Model1 extends IBaseModel {
        void GetCertificateSummerDataList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetCertificateSummerDataListNew(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    /**
     * Two balance-data requests with identical signatures, the second with a 1 suffix.
     */
    public interface Model2 extends IBaseModel {
        void GetCertificateBalanceDataList(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetCertificateBalanceDataList1(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
