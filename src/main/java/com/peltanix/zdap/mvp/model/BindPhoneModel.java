/*
 * Implements BindPhoneContract.Model with two calls: bindPhone reaches
 * HttpSubscribe.BindPhoneByUser and getVerifyCode reaches HttpSubscribe.GetVerifyCode. Each sends
 * the caller's map with a freshly wrapped listener.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.BindPhoneContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class BindPhoneModel implements BindPhoneContract.Model {
    @Override
    public void bindPhone(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub  onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.BindPhoneByUser(params,onSuccessAndFaultSub);
    }

    @Override
    public void getVerifyCode(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // Nothing here links the two calls; any need to get a code before binding is left to the
        // caller.
        OnSuccessAndFaultSub  onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetVerifyCode(params,onSuccessAndFaultSub);
    }
}
