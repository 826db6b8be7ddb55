/*
 * Fetches skill point and course knowledge point lists for the skill point contract. Each method
 * passes the caller's map to the same-named HttpSubscribe method, with the listener wrapped in a
 * new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.SkillPointContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class SkillPointModel implements SkillPointContract.Model {
    @Override
    public void GetSkillPointList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSkillPointList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetCourseKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCourseKnowledgePointList(map, new OnSuccessAndFaultSub(listener));
    }
}
