/*
 * Forwards the testContract request map and a wrapped listener to HttpSubscribe.getTest.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.testContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class testModel implements testContract.testModel {
    /**
     * The map is passed unchanged, and the outcome arrives only through the listener.
     */
    @Override
    public void getTest(Map<String, String> requestBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.getTest(requestBody,new OnSuccessAndFaultSub(listener));
    }
}
