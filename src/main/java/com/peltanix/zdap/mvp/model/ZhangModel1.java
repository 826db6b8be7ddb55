/*
 * Serves ZhangContract1 with the same left and right requests as ZhangModel, but without the
 * getZhangInf summary call. Each forwards the map and a wrapped listener to HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ZhangContract1;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ZhangModel1 implements ZhangContract1.Model {
    /**
     * getLeftData is served by HttpSubscribe.GetSubjectByType with the map unchanged.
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
