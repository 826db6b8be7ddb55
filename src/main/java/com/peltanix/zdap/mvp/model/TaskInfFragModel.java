/*
 * Loads task information by month task id from a map, and creates a user answer record from a
 * prebuilt RequestBody. Both wrap the listener in a new OnSuccessAndFaultSub before calling
 * HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.TaskInfContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskInfFragModel implements TaskInfContract.Model {

    @Override
    public void getTaskInf(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetMonthTaskById(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Although named createGradeId, this calls HttpSubscribe.CreateUserMasterAnswerRecord with the
     * caller's RequestBody.
     */
    @Override
    public void createGradeId(RequestBody params, OnSuccessAndFaultListener listener) {
        HttpSubscribe.CreateUserMasterAnswerRecord(params, new OnSuccessAndFaultSub(listener));
    }
}
