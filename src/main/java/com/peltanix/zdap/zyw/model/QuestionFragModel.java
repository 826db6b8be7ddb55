/*
 * Handles the question fragment's requests: fetching a question, the countdown call and answer
 * submission. Each goes to the matching static HttpSubscribe method with the listener wrapped in a
 * new OnSuccessAndFaultSub. No state is kept, so the caller decides the order of calls.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.entity.SubmitBeanIn;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.QuestionFragContract;

import java.util.Map;

public class QuestionFragModel implements QuestionFragContract.Model {
    @Override
    public void GetQuestionInfo(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetQuestionInfo(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void CountDown(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.CountDown(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    /**
     * Answers are sent as a SubmitBeanIn object, not as a map.
     */
    @Override
    public void SubmitAnswer(SubmitBeanIn bean, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.SubmitAnswer(bean,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
