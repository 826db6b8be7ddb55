/*
 * Pages through tasks for the student task list. Both methods send a prebuilt RequestBody, with
 * the listener wrapped in a new OnSuccessAndFaultSub, to the matching HttpSubscribe paging call.
 * Any page settings must travel in the body the caller builds, since nothing is tracked here.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.TaskStudentContract;

import okhttp3.RequestBody;

public class TaskStudentModel implements TaskStudentContract.Model {
    @Override
    public void GetStudentTaskByPage(RequestBody bodyBean, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetStudentTaskByPage(bodyBean,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetTaskByPage(RequestBody bodyBean, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskByPage(bodyBean,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
