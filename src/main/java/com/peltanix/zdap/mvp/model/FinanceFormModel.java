/*
 * Implements FinanceFormContract.Model: getListData passes the caller's map and a new
 * OnSuccessAndFaultSub around its listener to HttpSubscribe.GetOtherTopicList, so the method name
 * and the request it makes differ.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.FinanceFormContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class FinanceFormModel implements FinanceFormContract.Model {
    @Override
    public void getListData(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetOtherTopicList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
