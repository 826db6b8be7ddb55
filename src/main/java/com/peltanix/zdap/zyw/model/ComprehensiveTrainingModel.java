/*
 * Fetches a training list by passing a ready-built OkHttp RequestBody to
 * HttpSubscribe.getDutyTrainList, so the caller must encode the body itself. The listener is
 * wrapped in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.ComprehensiveTrainingContract;

import okhttp3.RequestBody;

public class ComprehensiveTrainingModel implements ComprehensiveTrainingContract.Model{
    @Override
    public void getDutyTrainList(RequestBody requestBody, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.getDutyTrainList(requestBody,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
