/*
 * Fetches practice-task details and a case list by passing the caller's parameter map straight to
 * the HttpSubscribe methods of the same name. The map is never inspected here, and each call wraps
 * the listener in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.BSxTrainDetailContract;

import java.util.Map;

public class BSxTaskDetailTrainModel implements BSxTrainDetailContract.Model{
    @Override
    public void GetPracticeTasksDetails(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetPracticeTasksDetails(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
    @Override
    public void GetCaseBreviaryList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetCaseBreviaryList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
