/*
 * Implements CourseInfFragContract.Model with three loads: the course itself, the teacher course
 * task list and the student course task list. Each wraps the caller's listener in a new
 * OnSuccessAndFaultSub and forwards the unchanged map to HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CourseInfFragContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class CourseInfFragModel implements CourseInfFragContract.Model{
    @Override
    public void GetCourseById(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCourseById(map, sub);
    }

    @Override
    public void GetTeacherCourseTaskList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTeacherCourseTaskList(map, sub);
    }

    @Override
    public void GetStudentCourseTaskList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetStudentCourseTaskList(map,sub);
    }
}
