/*
 * Requests the case regulation list for the training regulation contract by forwarding the
 * caller's map to HttpSubscribe.GetCaseRegulationList, with the listener wrapped in
 * OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.TrainCompRegulationContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class RegulationInfModel implements TrainCompRegulationContract.Model {
    @Override
    public void getRegulationInf(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCaseRegulationList(map, new OnSuccessAndFaultSub(listener));
    }
}
