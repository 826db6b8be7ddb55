/*
 * Fetches the detail book list and its subject list for TrainZhangMoneyBookContract, passing each
 * query map straight to HttpSubscribe and delivering results through the wrapped listener.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.TrainZhangMoneyBookContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class MoneyBookModel implements TrainZhangMoneyBookContract.MyModel {
    @Override
    public void GetDetailsBookList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetDetailsBookList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Has the same map-and-listener shape as GetDetailsBookList; only the HttpSubscribe call
     * differs.
     */
    @Override
    public void GetDetailsBookSubjectList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetDetailsBookSubjectList(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
