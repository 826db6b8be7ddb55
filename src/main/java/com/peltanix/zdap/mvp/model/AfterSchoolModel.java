/*
 * Implements AfterSchoolContract.Model with two map-driven section video grade list lookups, one
 * plain and one by cover id. Each wraps the listener and delegates to the same-named HttpSubscribe
 * method.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.AfterSchoolContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class AfterSchoolModel implements AfterSchoolContract.Model{
    @Override
    public void GetSectionVideoGradeList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // A new subscriber per call keeps the two requests from sharing a callback.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetSectionVideoGradeList(map,onSuccessAndFaultSub);
    }

    @Override
    public void GetSectionVideoGradeListByCoverId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // Differs from GetSectionVideoGradeList only in the HttpSubscribe method it reaches; the
        // map is passed unchanged.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetSectionVideoGradeListByCoverId(map,onSuccessAndFaultSub);
    }
}
