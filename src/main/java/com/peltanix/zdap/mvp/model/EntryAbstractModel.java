/*
 * Implements EntryAbstractContract.Model with one call that wraps the caller's listener in a new
 * OnSuccessAndFaultSub and sends the unchanged map through
 * HttpSubscribe.GetCaseAssistAccountingsByCaseId; the listener is the only path for its result.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.EntryAbstractContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class EntryAbstractModel implements EntryAbstractContract.Model {
    @Override
    public void getNewAssistAccountData(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCaseAssistAccountingsByCaseId(map, sub);
    }
}
