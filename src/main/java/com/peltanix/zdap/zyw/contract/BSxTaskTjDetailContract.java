/*
 * Declares the contract for a task statistics detail screen. The View receives its case list as a
 * raw JSON string rather than typed beans, plus a boolean outcome from finishSuc and a separate
 * loadFailed signal alongside Success and Error.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.SendStaticBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class BSxTaskTjDetailContract {

    public interface View extends IBaseView {
        void showCaseList(String json);
        void finishSuc(boolean finish);
        public void Success(String msg);
        public void Error(String msg,int s);
        public void loadFailed();
    }

    /**
     * TaskStatisticData takes a typed SendStaticBeanIn body, while the other two requests take
     * string maps.
     */
    public interface Model extends IBaseModel {
        void GetTaskStatisticsList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void TaskStatisticData(SendStaticBeanIn body, OnSuccessAndFaultListener listener);
        void TaskEnd(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
