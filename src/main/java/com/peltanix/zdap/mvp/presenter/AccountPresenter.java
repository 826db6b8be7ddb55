/*
 * Loads the sub-account list for a view and returns the parsed result together with a mode number.
 * Each of the three loaders sends the view's getParam() through the same model call, getListData.
 * It parses the reply JSON into an AccountBean using a Gson with the null-string adapter factory
 * registered. It then calls the view's Success with 1, 2 or 3, so the view can tell an initial
 * load, a refresh and a load-more apart. Failures go to the view's Error with the message and type
 * unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.mvp.contract.AccountEntryContract;
import com.peltanix.zdap.mvp.model.AccountEntryModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

/**
 * 我的 账号管理 子账号列表数据
 */

public class AccountPresenter extends BasePresenter<AccountEntryContract.Model, AccountEntryContract.View> {

    @Override
    protected AccountEntryContract.Model createModule() {
        return new AccountEntryModel();
    }

    /**
     * Initial load, reported to the view with mode 1.
     */
    public void getDataList(){
        getModule().getListData(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AccountBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<AccountBean>())
                        .create().fromJson(result, AccountBean.class);
                getView().Success(bean,1);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg,errorType);
            }
        });
    }

    /**
     * Refresh, reported with mode 2. It runs only while a view is attached, because the parameters
     * are read from the view before the request starts.
     */
    public void getDataRef(){
        if (isViewAttached()) {
        getModule().getListData(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AccountBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<AccountBean>())
                        .create().fromJson(result, AccountBean.class);
                getView().Success(bean,2);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg,errorType);
            }
        });
        }
    }

    /**
     * Load-more uses the same request as the refresh but reports mode 3. Which page is fetched
     * therefore depends entirely on what the view's getParam() returns at call time.
     */
    public void getDataMore(){
        if (isViewAttached()) {
        getModule().getListData(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AccountBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<AccountBean>())
                        .create().fromJson(result, AccountBean.class);
                getView().Success(bean,3);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg,errorType);
            }
        });
        }
    }

    @Override
    public void start() {

    }
}
