/*
 * Sends caller-built okhttp RequestBody objects to two HttpSubscribe calls, wrapping the listener
 * in a new OnSuccessAndFaultSub each time; the class holds no fields.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.WorkExamSetContract;

import okhttp3.RequestBody;

public class WorkExamSetModel implements WorkExamSetContract.Model {
    @Override
    public void GetTaskTopicById(RequestBody body, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTaskTopicById(body
                , new OnSuccessAndFaultSub(listener));

    }

    /**
     * Uses the same body-and-wrap pattern as GetTaskTopicById, sent to RandomOrgPaper.
     */
    @Override
    public void RandomOrgPaper(RequestBody body, OnSuccessAndFaultListener listener) {
        HttpSubscribe.RandomOrgPaper(body
                , new OnSuccessAndFaultSub(listener));

    }
}
