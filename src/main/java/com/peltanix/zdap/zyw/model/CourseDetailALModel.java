/*
 * Loads a scene-training list and a course case list and runs a VIP check. Each one passes the
 * caller's parameter map to the HttpSubscribe method of the same name, with the listener wrapped
 * in a new OnSuccessAndFaultSub. The class holds no fields, so the three requests are independent
 * and can be issued in any order.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;

import java.util.Map;

public class CourseDetailALModel implements CourseDetailFragmentContract.Model5 {
    @Override
    public void GetPrepareSectionSceneTrainingList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetPrepareSectionSceneTrainingList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
      }

    @Override
    public void GetCourseCaseListById(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetCourseCaseListById(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
    @Override
    public void IsVip(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.IsVip(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
