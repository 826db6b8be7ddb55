/*
 * Backs the preview-task publishing flow: it publishes a PublishPrevTask bean and fetches
 * teacher-class relations and lesson plans. Each request is one static HttpSubscribe call with the
 * listener wrapped in a new OnSuccessAndFaultSub. No fields are kept between calls.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.entity.PublishPrevTask;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.PreviewTaskPublishContract;

import java.util.Map;

public class PreTaskAddModel implements PreviewTaskPublishContract.Model {
    /**
     * Takes the PublishPrevTask object itself rather than a map or RequestBody and passes it on as
     * is.
     */
    @Override
    public void PublishCoursePreview(PublishPrevTask bean, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.PublishCoursePreview(bean,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetTeacherClassRelationList(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTeacherClassRelationList(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetLessonPlanningList(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetLessonPlanningList(value, new OnSuccessAndFaultSub(listener));
    }
}
