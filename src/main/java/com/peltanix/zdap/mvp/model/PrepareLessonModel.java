/*
 * Sends a course preparation add-or-edit request for the lesson preparation presenter by handing
 * the caller's field map to HttpSubscribe.AddOrEditCoursePrepare, with the listener wrapped in a
 * new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.PrepareLessonContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class PrepareLessonModel implements PrepareLessonContract.Model {
    @Override
    public void AddOrEditCoursePrepare(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.AddOrEditCoursePrepare(map, new OnSuccessAndFaultSub(listener));
    }
}
