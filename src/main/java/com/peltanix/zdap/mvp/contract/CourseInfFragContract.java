/*
 * Declares three Model requests, each taking a map and answering through a listener, and View
 * callbacks for their results. Success and showCourseTask receive whole beans. showStuCourseTask
 * receives the list of nested DataBean entries, so the student task result is unwrapped before it
 * reaches the View. Errors carry a code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.BKcTaskStudentListBean;
import com.peltanix.zdap.entity.CourseInfBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class CourseInfFragContract {
    public interface Model extends IBaseModel {
        void GetCourseById(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetTeacherCourseTaskList(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetStudentCourseTaskList(Map<String,String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void Success(CourseInfBean data);
        void showCourseTask(BKcTaskListBean data);
        void Error(String error, int code);
        /**
         * Takes a list of DataBean entries rather than a whole BKcTaskStudentListBean, unlike
         * showCourseTask above.
         */
        void showStuCourseTask(List<BKcTaskStudentListBean.DataBean> data);
    }
}
