/*
 * Backs ActiveContract with four independent requests: VerifyRoleActCode, GetCurrentUserNewToken,
 * FillInActInformation and GetTeacherClassRelationList. Each wraps the listener in a fresh
 * OnSuccessAndFaultSub and passes it, along with any map, to the HttpSubscribe method of the same
 * name. The class has no fields, so nothing here forces an order between the calls.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ActiveContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ActiveModel implements ActiveContract.Model {
    @Override
    public void VerifyRoleActCode(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.VerifyRoleActCode(map, onSuccessAndFaultSub);
    }

    @Override
    public void GetCurrentUserNewToken(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // This is the only method here without a parameter map, so only the wrapped listener is
        // passed.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCurrentUserNewToken(onSuccessAndFaultSub);
    }

    @Override
    public void FillInActInformation(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.FillInActInformation(map,onSuccessAndFaultSub);
    }

    @Override
    public void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // BKcTaskModel makes the identical HttpSubscribe call, so both contracts share this
        // request.
        HttpSubscribe.GetTeacherClassRelationList(map,onSuccessAndFaultSub);
    }

}
