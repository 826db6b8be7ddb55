/*
 * Requests a course's section list and its subsection list and runs a VIP check. Each hands the
 * caller's parameter map to the HttpSubscribe method of the same name, along with a new
 * OnSuccessAndFaultSub that wraps the listener. No state is kept between calls, so each map must
 * carry everything its request needs.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;

import java.util.Map;

public class CourseDetailSXModel implements CourseDetailFragmentContract.Model1 {

    @Override
    public void GetSectionListByCourse(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
      HttpSubscribe.GetSectionListByCourse(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetSubSectionList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetSubSectionList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
    @Override
    public void IsVip(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.IsVip(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

}
