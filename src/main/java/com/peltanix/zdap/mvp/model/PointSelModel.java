/*
 * Requests the knowledge point list for the point selection screen, passing the caller's map to
 * HttpSubscribe.GetSeftTierKnowledgePointList and reporting back through the listener wrapped in
 * an OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.PointSelContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class PointSelModel implements PointSelContract.Model {
    @Override
    public void GetSeftTierKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSeftTierKnowledgePointList(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
