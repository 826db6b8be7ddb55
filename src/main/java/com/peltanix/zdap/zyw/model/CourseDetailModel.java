/*
 * Collects the course detail requests: two teacher-class list lookups, an experience-token
 * request, course info by id and a lesson-preparation selection. The map-based calls and the
 * RequestBody-based SelectedLessonPrepare all wrap the listener in a new OnSuccessAndFaultSub per
 * call, and the class keeps no state.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CourseDetailContract;

import java.util.Map;

import okhttp3.RequestBody;

public class CourseDetailModel implements CourseDetailContract.Model {
    /**
     * Reuses HttpSubscribe.getClsBindListOld, the same endpoint that
     * ClsManagerModel.getClsBindList picks for a non-zero regId.
     */
    @Override
    public void GetTeacherClassListOld(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.getClsBindListOld(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    /**
     * Goes to HttpSubscribe.getClsBindList. Nothing here chooses between this and the Old form, so
     * the caller must pick the right one.
     */
    @Override
    public void GetTeacherClassList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.getClsBindList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));

    }

    @Override
    public void GetExperienceToken(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetExperienceToken(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetCourseInfoById(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetCourseInfoById(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void SelectedLessonPrepare(RequestBody requestBody, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.SelectedLessonPrepare(requestBody,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
