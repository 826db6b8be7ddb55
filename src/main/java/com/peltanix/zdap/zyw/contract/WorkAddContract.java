/*
 * Declares two map-parameter requests (a course list and the students of a course), each reporting
 * through its listener. View has one callback per result list.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.CourseStudentsBeanOut;

import java.util.List;
import java.util.Map;

public class WorkAddContract {
    public interface Model extends IBaseModel {
        void GetCourseListBy(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetStudentListByCourseNew(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showList(List<CourseListTeacherBeanOut> list);
        void showStudents(List<CourseStudentsBeanOut> list);
    }

    /**
     * Declares no methods.
     */
    public interface Presenter  {
    }
}
