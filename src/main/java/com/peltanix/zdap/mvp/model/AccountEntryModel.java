/*
 * Serves as the model for AccountEntryContract: getListData passes the caller's parameter map to
 * HttpSubscribe.GetAccountingEntryTopicList and keeps no state between calls.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.AccountEntryContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class AccountEntryModel implements AccountEntryContract.Model {
    @Override
    public void getListData(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // Each call gets a new subscriber wrapping the listener, and that listener is the only way
        // the result comes back.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetAccountingEntryTopicList(params,onSuccessAndFaultSub);
    }
}
