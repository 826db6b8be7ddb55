/*
 * Declares three map-parameter requests and a Presenter whose same-named methods take no
 * arguments.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class TaskTrainListContract {
    public interface Model extends IBaseModel {
        void GetStudentTaskCaseList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetJobTrainingCaseList(Map<String, String> map, OnSuccessAndFaultListener listener);
         void submitTotal(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        /**
         * The one View method that returns data: it hands a string map out of the View. This is
         * the only map source the contract declares for the no-argument Presenter calls.
         */
        Map<String, String> getSubmitData();
        /**
         * Err and Scu carry plain message strings; Result carries a Boolean outcome.
         */
        void Err(String err);
        void Scu(String scu);
        void Result(Boolean result);
    }

    public interface Presenter   {
        void GetStudentTaskCaseList();
        void GetJobTrainingCaseList();
        void submitTotal();
    }
}
