/*
 * Implements CashierAuditContract.Model by forwarding a parameter map to
 * HttpSubscribe.GetCashierAuditList, with the listener wrapped in a new subscriber.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CashierAuditContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class CashierAuditModel implements CashierAuditContract.Model {
    @Override
    public void getCashierAuditData(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The map is passed unchanged; no fields are kept.
        OnSuccessAndFaultSub  onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCashierAuditList(params,onSuccessAndFaultSub);
    }
}
