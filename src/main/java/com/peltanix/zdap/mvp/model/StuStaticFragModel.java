/*
 * Supplies the student statistics fragment with two queries: per-student course preview details,
 * and student counts alongside checked counts. Each forwards the caller's map to the same-named
 * HttpSubscribe method, with the listener wrapped in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.StuStaticsFragContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class StuStaticFragModel implements StuStaticsFragContract.Model {
    @Override
    public void GetStudentPreviewCourseDetailList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetStudentPreviewCourseDetailList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetStudentNumberAndHadCheckNumberRecord(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetStudentNumberAndHadCheckNumberRecord(map, new OnSuccessAndFaultSub(listener));
    }
}
