/*
 * Loads the cashier reconciliation data for two lists of its view, each with an initial load, a
 * refresh and a load-more variant. The first three methods send getView().getParam() to
 * getCashierData and report through Success. The last three send getView().getAllParam() to
 * getCashierAllData and report through Result. Every variant checks that a view is attached,
 * parses the reply into CashierBean with a Gson carrying NullStringToEmptyAdapterFactory, and tags
 * the bean with 1, 2 or 3 for initial load, refresh and load more. Failures from both requests go
 * to the same Error callback with the listener's message and type.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CashierBean;
import com.peltanix.zdap.mvp.contract.CashierCheckContract;
import com.peltanix.zdap.mvp.model.CashierCheckModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class CashierCheckPresenter extends BasePresenter<CashierCheckContract.Model, CashierCheckContract.View> implements CashierCheckContract.Presenter {

    @Override
    protected CashierCheckContract.Model createModule() {
        return new CashierCheckModel();
    }

    @Override
    public void start() {

    }

    /**
     * 收款对账——已上传获取数据（初始化加载）
     */
    public void getCashierList() {
        // The whole request sits inside this check, so with no attached view the method does
        // nothing and no callback fires.
        if (isViewAttached()){
            getModule().getCashierData(getView().getParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    CashierBean bean =gson.fromJson(result,CashierBean.class);
                    // 1 tags an initial load. The same tag also goes to Result for the other list,
                    // so the view must check which callback fired as well as the number.
                    getView().Success(bean,1);
                }

                @Override
                public void onFault(String errorMsg, int type) {
                    getView().Error(errorMsg,type);
                }
            });
        }

    }
    /**
     * 收款对账——已上传获取数据（刷新）
     */
    public void getCashierListRef() {
        if (isViewAttached()){
            getModule().getCashierData(getView().getParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    CashierBean bean =gson.fromJson(result,CashierBean.class);
                    // 2 tags a refresh of this list; the request is built exactly as for the
                    // initial load.
                    getView().Success(bean,2);
                }

                @Override
                public void onFault(String errorMsg, int type) {
                    getView().Error(errorMsg,type);
                }
            });
        }

    }
    /**
     * 收款对账——已上传获取数据(加载更多)
     */
    public void getCashierListMore() {
        if (isViewAttached()){
            // Nothing here changes the request for load more, so getParam must already hold the
            // next page's settings when this is called.
            getModule().getCashierData(getView().getParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    CashierBean bean =gson.fromJson(result,CashierBean.class);
                    // 3 tags a load-more page of this list.
                    getView().Success(bean,3);
                }

                @Override
                public void onFault(String errorMsg, int type) {
                    getView().Error(errorMsg,type);
                }
            });
        }

    }
    /**
     * 收款对账——全部获取数据（初始化加载）
     */
    public void getCashierALlList() {
        if (isViewAttached()){
            // For this list the request comes from getAllParam, not getParam, so the two lists
            // read their parameters from separate view methods.
            getModule().getCashierAllData(getView().getAllParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    CashierBean bean =gson.fromJson(result,CashierBean.class);
                    // Result, not Success, keeps these replies apart from the other list's; 1
                    // again marks an initial load.
                    getView().Result(bean,1);
                }

                @Override
                public void onFault(String errorMsg, int type) {
                    getView().Error(errorMsg,type);
                }
            });
        }

    }
    /**
     * 收款对账——全部获取数据(刷新)
     */
    public void getCashierALlListRef() {
        if (isViewAttached()){
            getModule().getCashierAllData(getView().getAllParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    CashierBean bean =gson.fromJson(result,CashierBean.class);
                    // 2 marks a refresh of this list.
                    getView().Result(bean,2);
                }

                @Override
                public void onFault(String errorMsg, int type) {
                    getView().Error(errorMsg,type);
                }
            });
        }

    }
    /**
     * 收款对账——全部获取数据(加载更多)
     */
    public void getCashierALlListLoadMore() {
        if (isViewAttached()){
            getModule().getCashierAllData(getView().getAllParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    CashierBean bean =gson.fromJson(result,CashierBean.class);
                        // 3 marks a load-more page of this list.
                        getView().Result(bean,3);
                }

                @Override
                public void onFault(String errorMsg, int type) {
                    // Errors from either list share this callback, so Error alone cannot tell
                    // which list failed.
                    getView().Error(errorMsg,type);
                }
            });
        }

    }
}
