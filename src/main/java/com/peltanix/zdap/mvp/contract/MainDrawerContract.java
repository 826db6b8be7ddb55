/*
 * Shapes a drawer screen around form data. The Model fetches subject and abstract data, plus case
 * position and regulation lists, from parameter maps and reports through an
 * OnSuccessAndFaultListener. The View gives separate maps for subject, abstract and general
 * parameters, and takes each parsed entity, a UsePosBean, or an error with a code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class MainDrawerContract {
    public interface View extends IBaseView {
        void SubjectResult(FormSubjectEntity result);

        void AbstractResult(FormAbstractEntity result);

        /**
         * Success here carries a parsed UsePosBean instead of the raw string that other contracts
         * use.
         */
        void Success(UsePosBean result);

        void Error(String msg, int code);

        Map<String, String> getSubject();

        Map<String, String> getAbstract();

        Map<String, String> getParam();
    }

    public interface Model extends IBaseModel {
        void GetUserCasePositionList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void getFromSubjectData(Map<String, String> subjectParam, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void getFromAbstractData(Map<String, String> abstractParam, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  GetCaseRegulationList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

    }

    public interface Presenter {
        void getFromSubjectData();

        void getFromAbstractData();
    }
}
