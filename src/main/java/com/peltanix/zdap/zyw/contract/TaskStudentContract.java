/*
 * Declares two paged task list requests, both taking a prebuilt OkHttp RequestBody and reporting
 * through their listeners. View takes a TaskBeanOut list through three callbacks.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;

import java.util.List;

import okhttp3.RequestBody;

public class TaskStudentContract {
    public interface Model extends IBaseModel {
        void GetStudentTaskByPage(RequestBody body, OnSuccessAndFaultListener listener);

        void GetTaskByPage(RequestBody body, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showRefresh(List<TaskBeanOut> list);
        void showList(List<TaskBeanOut> list);
        void showMore(List<TaskBeanOut> list);
    }

    /**
     * Declares no methods.
     */
    public interface Presenter  {


    }
}
