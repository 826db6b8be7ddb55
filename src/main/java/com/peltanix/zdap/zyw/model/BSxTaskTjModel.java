/*
 * Forwards a single case-list request: the caller's map goes unchanged to
 * HttpSubscribe.GetCaseBreviaryList, together with a new OnSuccessAndFaultSub that wraps the
 * listener.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.BSxTaskTjContract;

import java.util.Map;

public class BSxTaskTjModel implements BSxTaskTjContract.Model {
    @Override
    public void GetCaseBreviaryList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetCaseBreviaryList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
