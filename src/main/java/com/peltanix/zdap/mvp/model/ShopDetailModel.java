/*
 * Loads data for the shop detail screen: product information by id and sync internship exam
 * information. Each method forwards the caller's map to the same-named HttpSubscribe method, with
 * the listener wrapped in OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ShopDetailContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ShopDetailModel implements ShopDetailContract.Model {
    @Override
    public void GetProductInfoByIdApp(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetProductInfoByIdApp(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetSyncInternshipExamInfo(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSyncInternshipExamInfo(map, new OnSuccessAndFaultSub(listener));
    }
}
