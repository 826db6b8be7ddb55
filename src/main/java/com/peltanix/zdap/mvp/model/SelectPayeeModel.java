/*
 * Serves the payee selection contract with five audit and ledger queries, each forwarded to a
 * same-named or similarly named HttpSubscribe method with the listener wrapped in a new
 * OnSuccessAndFaultSub. The distinct list call takes a prebuilt RequestBody, and the other four
 * take a field map.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.SelectPayeeContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class SelectPayeeModel implements SelectPayeeContract.SelectPayeeModel {
    /**
     * The caller prepares the RequestBody. It is the only method in this class that does not take
     * a map.
     */
    @Override
    public void getDistinctListData(RequestBody params, OnSuccessAndFaultListener listener) {
        HttpSubscribe.getDistinctList(params, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetAuditCertificates(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetAuditCertificates(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * The spelling GetAduitDayBookList matches the HttpSubscribe method it calls, so both names
     * must change together.
     */
    @Override
    public void GetAduitDayBookList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetAduitDayBookList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetDetailsBookList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetDetailsBookList(map, new OnSuccessAndFaultSub(listener));

    }

    /**
     * Mirrors GetDetailsBookList but calls the subject-level variant, so the two differ only in
     * the HttpSubscribe method they reach.
     */
    @Override
    public void GetDetailsBookSubjectList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetDetailsBookSubjectList(map, new OnSuccessAndFaultSub(listener));
    }
}
