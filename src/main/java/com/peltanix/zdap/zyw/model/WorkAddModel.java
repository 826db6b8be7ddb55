/*
 * Passes a string parameter map to one of two HttpSubscribe calls, each time wrapping the caller's
 * listener in a fresh OnSuccessAndFaultSub; no state is kept between calls.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.WorkAddContract;

import java.util.Map;

public class WorkAddModel implements WorkAddContract.Model {
    @Override
    public void GetCourseListBy(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCourseListBy(map
                , new OnSuccessAndFaultSub(listener));
    }

    /**
     * Uses the same map-and-wrap pattern as GetCourseListBy, aimed at GetStudentListByCourseNew.
     */
    @Override
    public void GetStudentListByCourseNew(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetStudentListByCourseNew(map
                , new OnSuccessAndFaultSub(listener));
    }
}
