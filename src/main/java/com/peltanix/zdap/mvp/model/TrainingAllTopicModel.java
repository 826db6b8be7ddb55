package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.TrainingAllTopicContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

/**
 * Loads all topics of a training session, either as exam topic information or as historical grade
 * topic information. Each forwards the caller's map to the same-named HttpSubscribe method, with
 * the listener wrapped in a new OnSuccessAndFaultSub.
 */
public class TrainingAllTopicModel implements TrainingAllTopicContract.Model {

    /**
     * The spelling GetEaxmTopicInfo matches the HttpSubscribe method it calls, so renaming one
     * means renaming the other.
     */
    @Override
    public void GetEaxmTopicInfo(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetEaxmTopicInfo(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetHistoryGradeTopicInfo(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetHistoryGradeTopicInfo(map, new OnSuccessAndFaultSub(listener));
    }


}
