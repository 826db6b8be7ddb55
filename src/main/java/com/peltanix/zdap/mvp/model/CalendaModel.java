/*
 * Serves CalendaContract.CalendaModel with three requests: getCalendaInf reaches
 * HttpSubscribe.getCalenda, and GetUserCasePositionList sends a map. createGradeId posts a
 * RequestBody. Each wraps the listener in a new subscriber, and no state is kept between them.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CalendaContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class CalendaModel implements CalendaContract.CalendaModel {
    @Override
    public void getCalendaInf(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The method name differs from the HttpSubscribe call it makes, so follow getCalenda when
        // tracing it.
        HttpSubscribe.getCalenda(params,onSuccessAndFaultSub);
    }

    @Override
    public void GetUserCasePositionList(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetUserCasePositionList(params,onSuccessAndFaultSub);
    }

    @Override
    public void createGradeId(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // createGradeId reaches HttpSubscribe.CreateUserMasterAnswerRecord, the same call
        // AcountCreateModel.createAcount uses, so whatever that request returns reaches this
        // listener.
        HttpSubscribe.CreateUserMasterAnswerRecord(requestBody,onSuccessAndFaultSub);
    }

}
