/*
 * Implements ClassifyContract.Model by turning each call into one HttpSubscribe request, with the
 * caller's listener wrapped in a new OnSuccessAndFaultSub. The class keeps no fields, so its calls
 * are independent and may come in any order.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ClassifyContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

/**
 * 分类model
 */

public class ClassifyModel implements ClassifyContract.Model {

    @Override
    public void GetProductCategoryListApp(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetProductCategoryListApp(sub);
    }

    @Override
    public void QueryProductsApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.QueryProductsApp(map,sub);
    }
}
