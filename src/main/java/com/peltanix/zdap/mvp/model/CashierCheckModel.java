/*
 * Backs CashierCheckContract with two list requests: getCashierData reaches
 * HttpSubscribe.getCashierList and getCashierAllData reaches HttpSubscribe.getCashierAllList. Both
 * take a map and report through a freshly wrapped listener.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CashierCheckContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class CashierCheckModel implements CashierCheckContract.Model {
    @Override
    public void getCashierData(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub  onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.getCashierList(params,onSuccessAndFaultSub);
    }

    @Override
    public void getCashierAllData(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The two methods share a signature and differ only in the HttpSubscribe call, so swapping
        // them changes which list is fetched.
        OnSuccessAndFaultSub  onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.getCashierAllList(params,onSuccessAndFaultSub);
    }
}
