/*
 * Defines the view, model and presenter roles for one screen: the view hands out request
 * parameters through getCompParam and getParam and receives a MonthTaskBean, a long id through
 * setGradeId, or an error. The model runs requests that report back through a listener.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.MonthTaskBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskInfContract {
    public interface View extends IBaseView {
        void Success(MonthTaskBean bean);
        void Error(String message, int code);
        void setGradeId(long id);
        Map<String, String> getCompParam();
        String getParam();
    }

    public interface Model extends IBaseModel {
        void getTaskInf(Map<String, String> params, OnSuccessAndFaultListener listener);
        /**
         * Takes an okhttp RequestBody rather than a map, so the caller builds the request body
         * itself.
         */
        void createGradeId(RequestBody body, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {

    }
}
