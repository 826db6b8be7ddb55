/*
 * Splits a home screen into three roles: a Model, a View and a Presenter. The Model issues
 * product, category and advertising requests and reports each outcome to an
 * OnSuccessAndFaultListener instead of returning it. The View receives result strings or errors,
 * and the Presenter's no-argument methods start the requests. The Model calls that take a map need
 * their parameters from somewhere other than the Presenter call, such as the View's getMapInfo.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class HomeContract {
    public interface View extends IBaseView {
        void Success(String result);

        /**
         * Has its own callback so this result can be handled apart from the general Success
         * string.
         */
        void TopSuccess(String result);

        void Error(String msg, int code);

        void TopError(String msg);

        Map<String, String> getMapInfo();
    }

    public interface Model extends IBaseModel {
        void GetProductCategoryListApp(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetHomeRecommendProduct(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCategoryProductsTopToHomeApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void QueryProductsApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  AdvertisingSpaceChart(Map<String, String> map,OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void GetProductCategoryListApp();

        void GetHomeRecommendProduct();

        void GetCategoryProductsTopToHomeApp();

        void QueryProductsApp();

        void GetBannerInfo();
    }
}
