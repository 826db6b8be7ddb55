/*
 * Implements CheckOutContract.CheckOutModel with four requests. getOtherTopic and getQuestion send
 * maps, while submitAnswer posts a RequestBody to HttpSubscribe.postCheckAnswer and
 * addRefusalRecord posts one to HttpSubscribe.addRefusalRecord. Each method wraps the listener in
 * a fresh OnSuccessAndFaultSub, so no callback or state is shared between calls.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CheckOutContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class CheckOutModel implements CheckOutContract.CheckOutModel {

    @Override
    public void getOtherTopic(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.getOtherTopic(params, onSuccessAndFaultSub);
    }

    @Override
    public void getQuestion(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.getQuestion(params, onSuccessAndFaultSub);
    }

    @Override
    public void submitAnswer(RequestBody params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The method name differs from the HttpSubscribe call it makes, so follow postCheckAnswer
        // when tracing it.
        HttpSubscribe.postCheckAnswer(params, onSuccessAndFaultSub);
    }

    @Override
    public void addRefusalRecord(RequestBody params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The caller builds the RequestBody, which is passed on as is.
        HttpSubscribe.addRefusalRecord(params, onSuccessAndFaultSub);
    }
}
