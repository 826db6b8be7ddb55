/*
 * Backs BillCheckContract: getListData passes its parameter map to HttpSubscribe.getBillList and
 * wraps the listener so the reply arrives through it.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.BillCheckContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class BillCheckModel implements BillCheckContract.Model{
    @Override
    public void getListData(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // A subscriber is created for each call and never reused.
        OnSuccessAndFaultSub  onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.getBillList(params,onSuccessAndFaultSub);
    }
}
