/*
 * Serves ZhangContract2's single request by forwarding the map and a wrapped listener to
 * HttpSubscribe.GetCertificateBalanceDataList.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ZhangContract2;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ZhangModel2 implements ZhangContract2.Model {
    /**
     * The target is the call without the X suffix, unlike XCourseModel's
     * GetCertificateBalanceDataListX.
     */
    @Override
    public void getZhangInf(Map<String, String> requestBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateBalanceDataList(requestBody,new OnSuccessAndFaultSub(listener));
    }
}
