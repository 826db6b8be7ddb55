/*
 * Implements CashierPaymentContract.CashierPaymentModel by passing a prepared RequestBody to
 * HttpSubscribe.cashierPayment and wrapping the listener for the reply.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CashierPaymentContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import okhttp3.RequestBody;

public class CashierPaymentModel implements CashierPaymentContract.CashierPaymentModel {

    @Override
    public void submitCashierPayment(RequestBody params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // This mirrors CashierCollectionModel except for the HttpSubscribe method called.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.cashierPayment(params, onSuccessAndFaultSub);
    }
}
