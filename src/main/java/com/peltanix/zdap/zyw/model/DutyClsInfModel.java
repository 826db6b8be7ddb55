/*
 * Lists the students bound to a job-training task and sets a student's status. Each passes the
 * caller's parameter map to the HttpSubscribe method of the same name. Each call wraps the
 * listener in a new OnSuccessAndFaultSub, and the two methods share no state.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.DutyClsInfContract;

import java.util.Map;

public class DutyClsInfModel implements DutyClsInfContract.Model {
    @Override
    public void GetJobTrainingTaskBindingStudentList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetJobTrainingTaskBindingStudentList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void SetStudentStatus(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.SetStudentStatus(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
