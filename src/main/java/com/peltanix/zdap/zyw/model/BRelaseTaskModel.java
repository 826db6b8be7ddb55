/*
 * Sends two requests through HttpSubscribe: a teacher-class relation lookup that takes a parameter
 * map, and a course-task publish that takes a PublishCourseTask entity as its payload. Each call
 * wraps the given listener in its own OnSuccessAndFaultSub, and the class holds no state.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.entity.PublishCourseTask;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.BRelaseTaskContract;

import java.util.Map;

public class BRelaseTaskModel implements BRelaseTaskContract.Model {

    @Override
    public void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetTeacherClassRelationList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void PublishCourseTask(PublishCourseTask publishCourseTask, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.PublishCourseTask(publishCourseTask,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
