/*
 * Implements InternshipTaskContract.Model by forwarding to static HttpSubscribe methods, wrapping
 * the caller's listener in a fresh OnSuccessAndFaultSub each time and keeping no fields. The task
 * and drill-type calls take a caller-built okhttp3 RequestBody, while the department call takes a
 * string map.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.InternshipTaskContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class InternshipTaskModel implements InternshipTaskContract.Model {

    @Override
    public void getInternshipTaskData(RequestBody map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.getInternshipTask(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getDepartmentAll(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetDepartmentAll(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Forwards to getDrilldata, whose name differs from this method's.
     */
    @Override
    public void getDrillType(RequestBody map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.getDrilldata( map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
