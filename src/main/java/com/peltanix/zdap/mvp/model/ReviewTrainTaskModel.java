/*
 * Loads subjective case questions for reviewing a training task by passing a field map to
 * HttpSubscribe.GetSubjectivityCaseQuestions, with the listener wrapped in OnSuccessAndFaultSub.
 * The request-body entry point of the contract issues no call here.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ReviewTrainTaskContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class ReviewTrainTaskModel implements ReviewTrainTaskContract.Model {
    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSubjectivityCaseQuestions(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void getListByPost(RequestBody map, OnSuccessAndFaultListener listener) {

    }
}
