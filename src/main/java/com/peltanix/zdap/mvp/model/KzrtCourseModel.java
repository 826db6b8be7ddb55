/*
 * Implements KzrtCourseContract.Model by passing each map, with a new OnSuccessAndFaultSub
 * wrapping the caller's listener, to a static HttpSubscribe method. Four methods reuse
 * HttpSubscribe routes that KzrtModel or KcRelaseModel also call, so changing those routes affects
 * all of them. No state is kept.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.KzrtCourseContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class KzrtCourseModel implements KzrtCourseContract.Model {
    /**
     * Filters and resources are separate requests, and nothing here passes the result of one into
     * the other.
     */
    @Override
    public void GetXCResourceFilters(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetXCResourceFilters(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetXCResources(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetXCResources(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetSeftTierKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSeftTierKnowledgePointList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseKnowledgePointList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));

    }

    /**
     * GetCourseSkillPointList is routed to GetCourseKSBindListApp, so the method name and the
     * request name differ.
     */
    @Override
    public void GetCourseSkillPointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseKSBindListApp(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));

    }
}
