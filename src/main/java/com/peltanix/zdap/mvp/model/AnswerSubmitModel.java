/*
 * Backs AnswerSubmitContract with four requests. SubmitAnswer posts a prepared RequestBody, while
 * GetEaxmTopicInfo, GetHistoryGradeTopicInfo and GetSendBackReasonList send parameter maps. Every
 * method wraps the listener in a new OnSuccessAndFaultSub and calls the same-named HttpSubscribe
 * method. No state is held, so the calls are independent of one another.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class AnswerSubmitModel implements AnswerSubmitContract.Model {
    @Override
    public void SubmitAnswer(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The caller builds the body; this method passes it on without reading or changing it.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.SubmitAnswer(requestBody,onSuccessAndFaultSub);
    }

    @Override
    public void GetEaxmTopicInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetEaxmTopicInfo(map,onSuccessAndFaultSub);
    }

    @Override
    public void GetHistoryGradeTopicInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The map is forwarded as is, and the result reaches the caller only through the listener,
        // because the method is void.
        HttpSubscribe.GetHistoryGradeTopicInfo(map,onSuccessAndFaultSub);
    }

    @Override
    public void GetSendBackReasonList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetSendBackReasonList(map,onSuccessAndFaultSub);
    }
}
