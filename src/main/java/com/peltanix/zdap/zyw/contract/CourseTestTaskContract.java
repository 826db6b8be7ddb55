/*
 * Declares a View and Model for a paged test-task list. Both Model requests post an okhttp
 * RequestBody and answer through a listener, and the View takes the same TaskBeanOut list through
 * three entry points plus a VIP flag.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;

import java.util.List;

import okhttp3.RequestBody;

public class CourseTestTaskContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void isVip(Boolean vip);
        void showList(List<TaskBeanOut> list);
        void showRefresh(List<TaskBeanOut> list);
        void showMore(List<TaskBeanOut> list);
    }

    /**
     * The student and the general variants share one signature, so the caller decides which to
     * send.
     */
    public interface Model extends IBaseModel {
        void GetStudentTestingTaskByPage(RequestBody requestBody, OnSuccessAndFaultListener listener);
        void GetTestingTaskByPage(RequestBody requestBody, OnSuccessAndFaultListener listener);
    }
}
