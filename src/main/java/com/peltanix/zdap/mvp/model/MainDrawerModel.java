/*
 * Forwards the main drawer's four list and data requests to HttpSubscribe, each with the caller's
 * query map as received and the caller's listener wrapped in a new OnSuccessAndFaultSub. The class
 * keeps no state, so one instance can serve repeated calls in any order.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.MainDrawerContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class MainDrawerModel implements MainDrawerContract.Model {
    @Override
    public void GetCaseRegulationList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCaseRegulationList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetUserCasePositionList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetUserCasePositionList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * The names differ on the two sides here and in the next method: getFromAbstractData calls
     * getAbstract, and getFromSubjectData calls getSubject.
     */
    @Override
    public void getFromAbstractData(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.getAbstract(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getFromSubjectData(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.getSubject(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
