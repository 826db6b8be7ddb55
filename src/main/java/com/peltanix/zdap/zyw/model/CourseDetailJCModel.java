/*
 * Issues two section-list requests and a VIP check. Each forwards the caller's parameter map to
 * HttpSubscribe with the listener wrapped in a new OnSuccessAndFaultSub, and nothing is stored
 * between calls.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;

import java.util.Map;

public class CourseDetailJCModel implements CourseDetailFragmentContract.Model2 {

    @Override
    public void GetPrepareSectionList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetPrepareSectionList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetSectionList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        // GetSectionList is routed to HttpSubscribe.GetSectionList1, not to a method of its own
        // name.
        HttpSubscribe.GetSectionList1(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
    @Override
    public void IsVip(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.IsVip(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
