/*
 * Fetches two certificate balance lists through HttpSubscribe, and each call wraps the listener in
 * a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;

import java.util.Map;

public class CoureseChildModel implements CoreTrainContract.Model2{
    @Override
    public void GetCertificateBalanceDataList1(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        // This method, suffixed 1, calls the HttpSubscribe variant suffixed 2.
        HttpSubscribe.GetCertificateBalanceDataList2(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetCertificateBalanceDataList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        // The unsuffixed method calls the HttpSubscribe variant suffixed 1.
        HttpSubscribe.GetCertificateBalanceDataList1(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
