/*
 * Loads home-screen data: product categories, recommended products, category top products, product
 * queries and banner ads. Each public method returns at once when no view is attached. Otherwise
 * it hands a request to the model with a listener that passes the raw response string to the view,
 * or the message and code to Error on failure. The top-products and query calls take their
 * parameters from the view's getMapInfo, and the banner call builds its own map. Only the
 * top-products result goes to TopSuccess; every other success lands in the shared Success
 * callback, so the string alone does not show which request answered.
 */
package com.peltanix.zdap.mvp.presenter;

import android.util.Log;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.HomeContract;
import com.peltanix.zdap.mvp.model.HomeModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> implements HomeContract.Presenter {

    /**
     * Returns a new HomeModel as the HomeContract.Model implementation for this presenter.
     */
    @Override
    protected HomeContract.Model createModule() {
        return new HomeModel();
    }

    @Override
    public void GetProductCategoryListApp() {
        if (!isViewAttached()) {
            return;
        }
        getModule().GetProductCategoryListApp(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });

    }

    @Override
    public void GetHomeRecommendProduct() {
        if (!isViewAttached()) {
            return;
        }
        getModule().GetHomeRecommendProduct(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Logs the full response body at error level, then passes it on unchanged.
                Log.e("devuser", "获取首页推荐位商品数据" + result);
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });

    }

    @Override
    public void GetCategoryProductsTopToHomeApp() {
        if (!isViewAttached()) {
            return;
        }

        // Parameters are read from the view when the call is made. The reply goes to TopSuccess
        // rather than Success, so the view can keep it apart from the other home requests.
        getModule().GetCategoryProductsTopToHomeApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().TopSuccess(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void QueryProductsApp() {
        if (!isViewAttached()) {
            return;
        }
        getModule().QueryProductsApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });

    }

    @Override
    public void GetBannerInfo() {
        if (!isViewAttached()) {
            return;
        }
        // The banner request ignores the view's parameters and sends a single PlatformType entry
        // with the fixed value "44".
        Map<String,String> map = new HashMap<>();
        map.put("PlatformType","44");

        getModule().AdvertisingSpaceChart(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });

    }

    /**
     * Does nothing, so no data loads on start; each request runs only when a caller invokes its
     * method.
     */
    @Override
    public void start() {

    }
}
