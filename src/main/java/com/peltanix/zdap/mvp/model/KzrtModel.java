/*
 * Implements KzrtContract.Model by forwarding to static HttpSubscribe methods, each time wrapping
 * the caller's listener in a new OnSuccessAndFaultSub; the class holds no fields. The XC resource
 * calls take a map, while the knowledge-point and skill-category calls take none.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.KzrtContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class KzrtModel implements KzrtContract.Model {
    @Override
    public void GetXCResourceFilters(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetXCResourceFilters(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetXCResources(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetXCResources(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * KzrtCourseModel sends a map to GetSeftTierKnowledgePointList, but this method calls
     * GetTierKnowledgePointList with no parameters from the caller.
     */
    @Override
    public void GetTierKnowledgePointList(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTierKnowledgePointList(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetFirstSkillCategoryList(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetFirstSkillCategoryList(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
