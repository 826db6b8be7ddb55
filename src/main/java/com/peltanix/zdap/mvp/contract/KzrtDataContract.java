/*
 * Declares the data for a screen that shows summaries and subjects. The Model has four map-driven
 * requests that report through OnSuccessAndFaultListener. The View receives either parsed entities
 * or lists of H5 beans, and supplies separate summary and subject parameter maps.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class KzrtDataContract {
    public interface View extends IBaseView {
        void SummaryResult(NewSummaryEntity result);

        void SubjectResult(NewSubjectEntity result);

        /**
         * Receives subject types as a list of SubTypeBeanOut rather than a single entity.
         */
        void showH5Param1(List<SubTypeBeanOut> result);

        /**
         * Summary items for the H5 side arrive as a list of SummaryBean, separate from the
         * NewSummaryEntity callback.
         */
        void showH5Param2(List<SummaryBean> result);

        void Error(String msg, int code);

        Map<String, String> getSummaryParams();

        Map<String, String> getSubjectParams();
    }

    public interface Model extends IBaseModel {
        void GetNewSummary(Map<String, String> parintReq, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void getNewSubject(Map<String, String> parintReq, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetAppSubjectByType(Map<String, String> parintReq, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetAppSummaryList(Map<String, String> parintReq, OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
    }
}
