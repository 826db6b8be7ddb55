/*
 * Declares requests for a task grade report, student status changes and batch exam submission,
 * each reporting through its listener. The grade report can be requested by map parameters or,
 * through GetTaskGradeReportByApp, by a prebuilt OkHttp RequestBody. View takes student lists
 * three ways, plus a refresh count, an overall grade summary and a string result for submission.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TaskStaticGradeAllBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.TaskStuBeanOut;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TaskClsInfContract {
    public interface Model extends IBaseModel {
        void GetTaskGradeReport(Map<String, String> map, OnSuccessAndFaultListener listener);
        void SetStudentStatu(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTaskGradeReportByApp(RequestBody body, OnSuccessAndFaultListener listener);
        void BatchSubmitExam(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showRefresh(List<TaskStuBeanOut> list);
        void showList(List<TaskStuBeanOut> list);
        void showMore(List<TaskStuBeanOut> list);
        /**
         * Takes a primitive int, so a null count cannot reach it.
         */
        void refreshSuc(int coun);
        void showAll(TaskStaticGradeAllBean staticAll);
        /**
         * Reports submission as a String, unlike the Boolean outcome callbacks in other contracts.
         */
        void submitSuc(String result);
    }

    public interface Presenter {
    }
}
