/*
 * Implements AuditCertificatesContract.Model by passing a map to
 * HttpSubscribe.GetAuditCertificates, with the listener wrapped in a fresh subscriber.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.AuditCertificatesContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class AuditCertificatesModel implements AuditCertificatesContract.Model {
    @Override
    public void GetAuditCertificates(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // CheckSubjectModel.GetAuditCertificates makes the identical call, so both contracts
        // depend on it.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetAuditCertificates(map,onSuccessAndFaultSub);
    }
}
