/*
 * Declares a map-parameter list request and a publish-or-update request sent as a prebuilt OkHttp
 * RequestBody, both reporting through their listeners. View receives two list shapes,
 * JobTrainBeanIn and JobTrainBeanIn1, plus a Boolean for the publish outcome.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.JobTrainBeanIn;
import com.peltanix.zdap.zyw.entity.JobTrainBeanIn1;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SelPointContract {
    public interface Model extends IBaseModel {
        void GetTeacherJobTrainingListForApp(Map<String, String> map, OnSuccessAndFaultListener listener);
        /**
         * Has the same signature as the method of this name in JobTrainingContract.Model.
         */
        void PublishOrUpdateJobTraingingTask(RequestBody body, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showTrain(List<JobTrainBeanIn> list);
        void showTrain1(List<JobTrainBeanIn1> list);
        void pubSuc(Boolean result);
    }

    /**
     * Declares no methods.
     */
    public interface Presenter  {

    }
}
