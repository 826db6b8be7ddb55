/*
 * Implements HomeContract.Model by handing each request to the static HttpSubscribe method of the
 * same name, with the caller's listener wrapped in a new OnSuccessAndFaultSub. No fields are kept,
 * so the calls may be issued independently, and each result reaches only the listener passed with
 * it.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.HomeContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class HomeModel implements HomeContract.Model {
    /**
     * Takes no map, as GetHomeRecommendProduct also does, so this class passes no caller
     * parameters with the request.
     */
    @Override
    public void GetProductCategoryListApp(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetProductCategoryListApp(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetHomeRecommendProduct(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetHomeRecommendProduct(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetCategoryProductsTopToHomeApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCategoryProductsTopToHomeApp(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void QueryProductsApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.QueryProductsApp(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Shares its HttpSubscribe route with LauncherModel.AdvertisingSpaceChart.
     */
    @Override
    public void AdvertisingSpaceChart(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.AdvertisingSpaceChart(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
