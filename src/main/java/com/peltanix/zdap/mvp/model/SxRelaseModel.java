/*
 * Retrieves the school order case list from a field map, and the filter parameters with no
 * arguments, for the SxRelase contract. Both wrap the listener in a new OnSuccessAndFaultSub
 * before calling the same-named HttpSubscribe method.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.SxRelaseContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class SxRelaseModel implements SxRelaseContract.Model {
    @Override
    public void GetSchoolOrderCaseList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSchoolOrderCaseList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetFilterParameters(OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetFilterParameters(new OnSuccessAndFaultSub(listener));
    }
}
