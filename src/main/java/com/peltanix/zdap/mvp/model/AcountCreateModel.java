/*
 * Implements AcountCreateContract.Model by passing a prepared RequestBody to
 * HttpSubscribe.CreateUserMasterAnswerRecord, with the outcome reported through the wrapped
 * listener.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.AcountCreateContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import okhttp3.RequestBody;

public class AcountCreateModel implements AcountCreateContract.Model {
    @Override
    public void createAcount(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // CalendaModel.createGradeId makes this same HttpSubscribe call, so changing it affects
        // both contracts.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.CreateUserMasterAnswerRecord(requestBody,onSuccessAndFaultSub);
    }
}
