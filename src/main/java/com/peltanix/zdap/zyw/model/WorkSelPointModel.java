/*
 * Holds one stateless method that forwards a string parameter map to
 * HttpSubscribe.GetSectionList1, wrapping the caller's listener in a new OnSuccessAndFaultSub for
 * each request.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.WorkSelPointContract;

import java.util.Map;

public class WorkSelPointModel implements WorkSelPointContract.Model {
    @Override
    public void GetSectionList1(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSectionList1(map
                , new OnSuccessAndFaultSub(listener));
    }


}
