/*
 * Implements CashierCollectionContract.CashierCollectionModel by posting a prepared RequestBody
 * through HttpSubscribe.cashierCollection, with the listener wrapped in a new
 * OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CashierCollectionContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import okhttp3.RequestBody;

public class CashierCollectionModel implements CashierCollectionContract.CashierCollectionModel {

    @Override
    public void submitCashierCollection(RequestBody params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The method is void, so the caller learns the outcome only through the listener.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.cashierCollection(params, onSuccessAndFaultSub);
    }
}
