/*
 * Implements CompInfContract.Model with two loads, GetCaseInfoOnboarding and GetMonthTaskList.
 * Each wraps the caller's listener in a new OnSuccessAndFaultSub and forwards the unchanged map to
 * HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CompInfContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class CompInfModel implements CompInfContract.Model {

    @Override
    public void getCompInf(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCaseInfoOnboarding(map,sub);
    }

    @Override
    public void getTaskListInf(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // This call is independent of getCompInf, so the two may be sent in either order or
        // together.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetMonthTaskList(map,sub);
    }
}
