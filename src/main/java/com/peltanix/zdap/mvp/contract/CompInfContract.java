/*
 * Declares two Model requests, each built from a map, and View callbacks that receive the parsed
 * CompInfBean and TaskListBean. The View also reports errors with a code and supplies the request
 * map through getCompParam.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CompInfBean;
import com.peltanix.zdap.entity.TaskListBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class CompInfContract {
    public interface Model extends IBaseModel {
        void getCompInf(Map<String,String> map, OnSuccessAndFaultListener listener);
        void getTaskListInf(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void Success(CompInfBean data);
        void showMonthList(TaskListBean listBean);
        void Error(String error, int code);

        Map<String, String> getCompParam();
    }

    /**
     * Declares no methods, so it places no requirement on a class that implements it.
     */
    public interface Presenter {

    }
}
