/*
 * Provides the search screen's two requests: the product category list, which takes no parameters,
 * and a product query built from a field map. Both wrap the listener in a new OnSuccessAndFaultSub
 * before calling HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.SearchContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class SearchModel implements SearchContract.Model {
    @Override
    public void GetProductCategoryListApp(OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetProductCategoryListApp(new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void QueryProductsApp(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.QueryProductsApp(map, new OnSuccessAndFaultSub(listener));
    }
}
