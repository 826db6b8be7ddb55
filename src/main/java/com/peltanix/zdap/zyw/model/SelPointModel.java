/*
 * Supports the point-selection screen by fetching a teacher's job-training list and by publishing
 * or updating a job-training task. Each is one static HttpSubscribe call with the listener wrapped
 * in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.SelPointContract;

import java.util.Map;

import okhttp3.RequestBody;

public class SelPointModel implements SelPointContract.Model {
    /**
     * Shares the publish endpoint with JobTrainingModel and passes the RequestBody through
     * unchanged.
     */
    @Override
    public void PublishOrUpdateJobTraingingTask(RequestBody beanBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.PublishOrUpdateJobTraingingTask(beanBody, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetTeacherJobTrainingListForApp(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetTeacherJobTrainingListForApp(signMap, new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }
}
