/*
 * Declares a View that takes TrainTaskDetailBeanOut together with an int state, and a Model with
 * two requests that use string parameters and a listener.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TrainTaskDetailBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

/**
 * 练习任务详情
 */
public class BSxTrainDetailContract {

    /**
     * showData passes the state as a separate int rather than inside the bean, so implementations
     * must read both arguments.
     */
    public interface View extends IBaseView {
        void showData(TrainTaskDetailBeanOut data,int state);
        public void Success(String msg);
        public void Error(String msg,int s);
    }

    public interface Model extends IBaseModel {
        void GetCaseBreviaryList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetPracticeTasksDetails(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
