/*
 * Supplies the registration presenter with four network calls: requesting a verification code,
 * checking a phone number, checking a submitted code and creating the user. Each method forwards
 * its map and a new OnSuccessAndFaultSub wrapping the listener to HttpSubscribe, and nothing here
 * enforces an order between the steps, so the caller decides it.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.RegContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class RegModel implements RegContract.Model {
    @Override
    public void getVerifyCode(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetVerifyCode(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void checkPhone(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.verifyPhoneNumber(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * register1 reaches HttpSubscribe.checkCode rather than a registration call, and register2 is
     * the one that reaches RegisteredUsers.
     */
    @Override
    public void register1(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.checkCode(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void register2(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.RegisteredUsers(map, new OnSuccessAndFaultSub(listener));
    }
}
