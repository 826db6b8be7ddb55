/*
 * Declares task list requests and task management operations with their result callbacks. Listing
 * and editing calls take a prebuilt OkHttp RequestBody. Closing and removal take only a numeric
 * task id, and status changes take a string map. Each call reports through its listener. View
 * receives TaskBeanOut lists through three callbacks and one Boolean per management outcome.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TaskTeacherContract {
    public interface Model extends IBaseModel {
        void GetTaskByPage(RequestBody body, OnSuccessAndFaultListener listener);

        void GetStudentTaskByPage(RequestBody body, OnSuccessAndFaultListener listener);

        /**
         * Takes a primitive long id, so no null id can be passed and no parameter map is needed.
         */
        void ClosedTask(long id, OnSuccessAndFaultListener listener);

        void RemoveTask(long id, OnSuccessAndFaultListener listener);
        void EditTask(RequestBody body, OnSuccessAndFaultListener listener);
        void OpenOrCloseCourseTaskCheckExam(RequestBody body, OnSuccessAndFaultListener listener);
        void SetTaskStatus(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showRefresh(List<TaskBeanOut> list);
        void showList(List<TaskBeanOut> list);
        void showMore(List<TaskBeanOut> list);
        void closeSuc(Boolean result);
        void removeSuc(Boolean result);
        void changeTaskExamSuc(Boolean result);
        void setStatusSuc(Boolean result);
        void pubSuc(Boolean suc);
    }

    public interface Presenter {

    }
}
