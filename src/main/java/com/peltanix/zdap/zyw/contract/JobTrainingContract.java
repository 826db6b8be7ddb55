/*
 * Declares job-training task requests and their result callbacks. Five Model calls take string
 * maps. The publish-or-update and check-exam toggle calls take a ready-built OkHttp RequestBody,
 * so the caller must encode those bodies itself. Every call reports through its listener. View
 * receives results as JobTrainBean lists, a PublishBeanOut, or Boolean flags for the remove,
 * change, check-exam and finish operations.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.JobTrainBean;
import com.peltanix.zdap.zyw.entity.PublishBeanOut;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class JobTrainingContract {
    public interface Model extends IBaseModel {
        void getJobTrain(Map<String,String> map,OnSuccessAndFaultListener listener);
        void getTeacherIsCanPublishTask(Map<String,String> map,OnSuccessAndFaultListener listener);
        void setTaskStatus(Map<String,String> map,OnSuccessAndFaultListener listener);
        void RemoveJobTraingingTask(Map<String,String> map, OnSuccessAndFaultListener listener);
        void PublishOrUpdateJobTraingingTask(RequestBody body, OnSuccessAndFaultListener listener);
        void OpenOrCloseJobTrainingTaskCheckExam(RequestBody body, OnSuccessAndFaultListener listener);
        void FinishJobTraingingTask(Map<String,String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        /**
         * showList, showMore and showListRef take the same list type, so the method chosen is the
         * only thing that tells them apart.
         */
        void showList(List<JobTrainBean> list);
        void showMore(List<JobTrainBean> list);
        void isPublish(PublishBeanOut out);
        void showListRef(List<JobTrainBean> list);
        void removeSuc(Boolean result);
        void changeSuc(Boolean result);
        void changeCheckExamSuc(Boolean result);
        void finishSuc(Boolean result);
    }

    public interface Presenter  {
    }
}
