/*
 * Implements FromAbstractContract.Model by forwarding to HttpSubscribe, wrapping the caller's
 * listener in a fresh OnSuccessAndFaultSub for each call and keeping no state. Two methods send a
 * string map, while the assist-account call instead takes a prepared okhttp3 RequestBody.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.FromAbstractContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class FromAbstractModel implements FromAbstractContract.Model {
    @Override
    public void getFromAbstractData(Map<String, String> def, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.getAbstract(def, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getFromSubjectData(Map<String, String> def, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.getSubject(def, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * The RequestBody must be built by the caller; this class neither creates nor alters it.
     */
    @Override
    public void getAssistAccountData(RequestBody def, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.getAssist(def, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
