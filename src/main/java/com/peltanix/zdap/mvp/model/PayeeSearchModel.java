/*
 * Looks up case receipt accounts for the payee search screen with a single request: the caller's
 * map goes as received to HttpSubscribe.GetCaseReceiptAccount, and the result returns through the
 * listener wrapped in an OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.PayeeSearchContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class PayeeSearchModel implements PayeeSearchContract.Model {
    @Override
    public void GetCaseReceiptAccount(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCaseReceiptAccount(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
