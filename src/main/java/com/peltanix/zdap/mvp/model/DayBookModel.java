/*
 * Implements DayBookContract.Model with one call that wraps the caller's listener in a new
 * OnSuccessAndFaultSub and forwards the unchanged map to HttpSubscribe.GetAduitDayBookList; the
 * method returns nothing.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.DayBookContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class DayBookModel implements DayBookContract.Model {
    @Override
    public void GetAduitDayBookList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetAduitDayBookList(map,sub);
    }
}
