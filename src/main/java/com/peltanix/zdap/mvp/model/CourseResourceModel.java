/*
 * Implements CourseResContract.Model with two loads, course info by course id and section exam
 * info. Each wraps the caller's listener in a new OnSuccessAndFaultSub and passes the unchanged
 * map to HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CourseResContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class CourseResourceModel implements CourseResContract.Model{
    @Override
    public void GetCourseInfoByCourseId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCourseInfoByCourseId(map, sub);
    }

    @Override
    public void GetSectionExamInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // This call is independent of the course info call, and no result of that one is fed into
        // this map here.
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetSectionExamInfo(map, sub);
    }
}
