/*
 * Implements FuZhuContract.Model as three pairs of forwarding methods, each wrapping the caller's
 * listener in a new OnSuccessAndFaultSub and passing the map to a static HttpSubscribe call. In
 * each pair, the name ending in 1 reaches the HttpSubscribe method that also ends in 1, so the
 * caller selects the variant by which method it calls. The class has no fields, so calls are
 * independent.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.FuZhuContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class FuZhuModel implements FuZhuContract.Model {
    @Override
    public void getDataList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetAssistacSubjectList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getDataList1(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetAssistacSubjectList1( map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * getTableData maps to GetCertificateBalanceById and getLeftData to GetSubjectByAssistacId, so
     * the names here do not match the requests they make.
     */
    @Override
    public void getTableData(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCertificateBalanceById(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getTableData1(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCertificateBalanceById1( map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getLeftData(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSubjectByAssistacId(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getLeftData1(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSubjectByAssistacId1( map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
