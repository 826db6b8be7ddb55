/*
 * Implements KzrtDataContract.Model by passing the caller's map, with a new OnSuccessAndFaultSub
 * around its listener, to static HttpSubscribe methods, and keeps no state.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.KzrtDataContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class KzrtdataModel implements KzrtDataContract.Model {
    /**
     * The first two methods are renamed on the way: GetAppSummaryList goes to GetKzrtSummaryList,
     * and GetAppSubjectByType goes to GetKzrtSubjectList.
     */
    @Override
    public void GetAppSummaryList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetKzrtSummaryList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetAppSubjectByType(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetKzrtSubjectList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * getNewSubject reaches GetNewSubjectByType, and GetNewSummary keeps its name, so the summary
     * and subject calls each come in two forms, one with New in its name.
     */
    @Override
    public void getNewSubject(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetNewSubjectByType(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));

    }
    @Override
    public void GetNewSummary(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetNewSummary(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
