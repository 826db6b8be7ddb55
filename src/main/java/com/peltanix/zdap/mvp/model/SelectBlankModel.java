/*
 * Fetches three lists for the SelectBlank contract: blank information, cashier payment information
 * and cashier collection information. Each method forwards its map unchanged to the matching
 * HttpSubscribe call, with the listener wrapped in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.SelectBlankContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

/**
 * The class implements the nested SelectBlankModel interface rather than a Model type, so
 * presenters refer to it through that interface.
 */
public class SelectBlankModel implements SelectBlankContract.SelectBlankModel {
    @Override
    public void getBlankInf(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.getBlank(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void getCashierPaymentInf(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.getCashierPayment(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void getCashierCollectionInf(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.getCashierCollection(map, new OnSuccessAndFaultSub(listener));
    }
}
