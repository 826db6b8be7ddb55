/*
 * Backs CheckDetailContract with three requests. getCheckData and getDialogData both call
 * HttpSubscribe.CheckBillTopicOperate, one with a RequestBody and one with a map, and getTipDialog
 * calls HttpSubscribe.GetEmergencyMechanism. Each wraps the listener afresh, and the class keeps
 * no state.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CheckDetailContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class CheckDetaiModel implements CheckDetailContract.Model {
    @Override
    public void getCheckData(RequestBody params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.CheckBillTopicOperate(params, onSuccessAndFaultSub);
    }

    @Override
    public void getDialogData(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The Map argument selects a different CheckBillTopicOperate overload from getCheckData's
        // RequestBody version, so these are two distinct calls despite the shared name.
        HttpSubscribe.CheckBillTopicOperate(params, onSuccessAndFaultSub);

    }

    @Override
    public void getTipDialog(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The method name differs from the HttpSubscribe call, so follow GetEmergencyMechanism
        // when tracing it.
        HttpSubscribe.GetEmergencyMechanism(params, onSuccessAndFaultSub);
    }
}
