/*
 * Declares requests for one task, each reporting through its listener. Fetching the task and its
 * grade report and setting its status use map parameters. Toggling its check exam and editing it
 * use prebuilt OkHttp RequestBody objects. View receives a TaskInfBeanOut, a TaskDetailInf and
 * Boolean outcomes.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.TaskDetailInf;
import com.peltanix.zdap.zyw.entity.TaskInfBeanOut;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskDetailContract {
    public interface Model extends IBaseModel {
        void GetTaskById(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTaskGradeReport(Map<String, String> map, OnSuccessAndFaultListener listener);

        void SetTaskStatus(Map<String, String> map, OnSuccessAndFaultListener listener);
        /**
         * This method, EditTask and SetTaskStatus share their signatures with the same-named
         * methods in TaskTeacherContract.Model.
         */
        void OpenOrCloseCourseTaskCheckExam(RequestBody body, OnSuccessAndFaultListener listener);
        void EditTask(RequestBody body, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showInf(TaskInfBeanOut infBeanOut);
        void showScores(TaskDetailInf detail);
        void setStatusSuc(Boolean result);
        void changeTaskExamSuc(Boolean result);
        void pubSuc(Boolean result);
    }

    public interface Presenter  {

    }
}
