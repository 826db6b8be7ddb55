/*
 * Fetches a user's order list and a single order for OrderContract, passing each query map as
 * received to HttpSubscribe and returning results through the wrapped listener; no state is kept.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.OrderContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class OrderModel implements OrderContract.Model {
    @Override
    public void GetUserOrderListApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetUserOrderListApp(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * The map is the only request input, and this method adds no parameters of its own.
     */
    @Override
    public void GetOrderByIdApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetOrderByIdApp(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
