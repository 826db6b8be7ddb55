/*
 * Serves ZhangContract by routing its three generic method names to specific HttpSubscribe
 * requests. Each forwards the map unchanged with the listener wrapped in a new
 * OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ZhangContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ZhangModel implements ZhangContract.Model {
    /**
     * The contract's getZhangInf is served by HttpSubscribe.GetCertificateSummerDataList.
     */
    @Override
    public void getZhangInf(Map<String, String> requestBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateSummerDataList(requestBody,new OnSuccessAndFaultSub(listener));
    }

    /**
     * getLeftData goes to GetSubjectByType, and getRightData below goes to
     * GetCertificateDetailDataList, the same pair that ZhangModel1 uses.
     */
    @Override
    public void getLeftData(Map<String, String> requestBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSubjectByType(requestBody,new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void getRightData(Map<String, String> requestBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateDetailDataList(requestBody,new OnSuccessAndFaultSub(listener));
    }


}
