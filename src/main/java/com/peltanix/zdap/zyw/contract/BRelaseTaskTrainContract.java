/*
 * Declares the contract for publishing a training task, built like the course-task contract. The
 * View has no getter for the request body, so the caller that invokes PublishTask has to build the
 * TrainTaskPublishBeanIn itself.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.TrainTaskPublishBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class BRelaseTaskTrainContract {
    public interface Presenter {
        void PublishCourseTask();
    }

    public interface View extends IBaseView {
        void showClsList(List<MyClsBean.DataBean> list);
        public void Success(String msg);
        public void Error(String msg,int s);
    }

    /**
     * Both requests report only through the listener, and the class list and the publish call
     * share no state here.
     */
    public interface Model extends IBaseModel {
        void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void PublishTask(TrainTaskPublishBeanIn body, OnSuccessAndFaultListener listener);
    }
}
