/*
 * Declares a View that shows TrainTaskBeanOut.DataBean entries and reports success or error, and a
 * Model whose single request takes string parameters and answers through a listener.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.postbean.TrainTaskBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class BSxTaskTjContract {

    public interface View extends IBaseView {
        void showCaseList(List<TrainTaskBeanOut.DataBean> list);
        public void Success(String msg);
        public void Error(String msg,int s);
    }

    public interface Model extends IBaseModel {
        void GetCaseBreviaryList(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
