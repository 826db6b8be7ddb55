/*
 * Sends a string parameter map to one of two HttpSubscribe calls, wrapping the listener in a new
 * OnSuccessAndFaultSub each time.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;

import java.util.Map;

public class TrainTotalAcountModel implements CoreTrainContract.Model1 {
    @Override
    public void GetCertificateSummerDataList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateSummerDataList1(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * The New variant goes to GetCertificateSummerDataList2, while the plain one goes to
     * GetCertificateSummerDataList1; both take the same map type.
     */
    @Override
    public void GetCertificateSummerDataListNew(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateSummerDataList2(map, new OnSuccessAndFaultSub(listener));

    }
}
