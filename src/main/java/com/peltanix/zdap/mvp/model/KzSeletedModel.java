/*
 * Implements KzSeletedContract.Model by forwarding each call to the same-named static
 * HttpSubscribe method, with a new OnSuccessAndFaultSub around the caller's listener. Two calls
 * fetch course lists, and two record a user action by taking a RecordUserCourse that is passed on
 * unchanged. Nothing here links a record call to an earlier fetch.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.RecordUserCourse;
import com.peltanix.zdap.mvp.contract.KzSeletedContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class KzSeletedModel implements KzSeletedContract.Model {
    @Override
    public void GetCourseListBySchoolPlatForApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseListBySchoolPlatForApp(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void RecordUserCoursePreviewAction(RecordUserCourse course, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.RecordUserCoursePreviewAction(course, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Takes no map, so this class passes no caller parameters with this course list request.
     */
    @Override
    public void GetCourseListBySchoolCourseTaskForApp(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseListBySchoolCourseTaskForApp(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void RecordUserPublishCourseTaskAction(RecordUserCourse course, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.RecordUserPublishCourseTaskAction(course, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
