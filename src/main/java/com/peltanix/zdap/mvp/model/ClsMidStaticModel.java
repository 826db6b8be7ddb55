/*
 * Implements ClassMidStatContract.Model with one call that wraps the listener in a new
 * OnSuccessAndFaultSub and passes it, with the unchanged map, to HttpSubscribe's finished course
 * test statistics request; that listener is the caller's only handle on the result.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ClassMidStatContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ClsMidStaticModel implements ClassMidStatContract.Model {
    @Override
    public void GetFinishedCourseTestStatisticsList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetFinishedCourseTestStatisticsList(map,sub);
    }
}
