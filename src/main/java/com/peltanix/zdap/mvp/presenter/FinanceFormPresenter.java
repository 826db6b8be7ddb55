/*
 * Loads the finance list for the view. Three entry points send the same getGetParams() request,
 * parse the reply into FinanceListBean and call showList with its data. Each also passes a mode
 * number of 1, 2 or 3, depending on which entry point ran. Each returns at once when no view is
 * attached, and failures go to the view's Error with the model's message and code.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.FinanceListBean;
import com.peltanix.zdap.mvp.contract.FinanceFormContract;
import com.peltanix.zdap.mvp.model.FinanceFormModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;

import org.json.JSONException;

public class FinanceFormPresenter extends BasePresenter<FinanceFormContract.Model, FinanceFormContract.View> {


    /**
     * Supplies the FinanceFormModel reached through getModule().
     */
    @Override
    protected FinanceFormContract.Model createModule() {
        return new FinanceFormModel();
    }

    @Override
    public void start() {

    }


    public void getListData() {
        // This check runs before getView() is used to read the parameters; the callbacks run later
        // and do not repeat it.
        if (!isViewAttached()) {
            return;
        }


        getModule().getListData(getView().getGetParams(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                // The whole reply maps onto FinanceListBean, and only its data list is passed on.
                FinanceListBean bean = gson.fromJson(result,FinanceListBean.class);
                List<FinanceListBean.DataBean> beans = bean.getData();
                // Mode 1 is the only thing that sets this call apart from getListRef (2) and
                // getListMOre (3), so the view has to branch on it.
                getView().showList(beans,1);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    public void getListRef() {
        if (!isViewAttached()) {
            return;
        }


        getModule().getListData(getView().getGetParams(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                FinanceListBean bean = gson.fromJson(result,FinanceListBean.class);
                List<FinanceListBean.DataBean> beans = bean.getData();
                // Mode 2 marks this reply; the request and parsing are identical to getListData.
                getView().showList(beans,2);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    public void getListMOre() {
        if (!isViewAttached()) {
            return;
        }


        getModule().getListData(getView().getGetParams(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                FinanceListBean bean = gson.fromJson(result,FinanceListBean.class);
                List<FinanceListBean.DataBean> beans = bean.getData();
                // The request and parsing match the other two methods; the view sees mode 3.
                getView().showList(beans,3);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }
}
