/*
 * Fetches a bill list through a BillCheckModel using parameters from getView().getParam(), parses
 * the reply into a BillListBean with Gson, and gives it to the view. The three public methods send
 * an identical request and differ only in the mode passed to Success: 1 for the plain load, 2 for
 * Ref and 3 for More. Requests are skipped when no view is attached, and failures go unchanged to
 * getView().Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.mvp.contract.BillCheckContract;
import com.peltanix.zdap.mvp.model.BillCheckModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class BillCheckPresenter extends BasePresenter<BillCheckContract.Model, BillCheckContract.View> implements BillCheckContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected BillCheckContract.Model createModule() {
        return new BillCheckModel();
    }

    /**
     * Plain load, reported with mode 1.
     */
    public void getBillList() {

        if (isViewAttached()) {

            // getParam() is read when the request is built, so the view must set any page or
            // filter values before calling.
            getModule().getListData(getView().getParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    // A new Gson with NullStringToEmptyAdapterFactory registered is created for
                    // each reply; the whole parsed bean, not just a list, is what the view
                    // receives.
                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    BillListBean dataBean = g.fromJson(result, BillListBean.class);

                    getView().Success(dataBean, 1);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    /**
     * Identical request to getBillList; mode 2 lets the view treat the result as a refresh.
     */
    public void getBillListRef() {

        if (isViewAttached()) {

            getModule().getListData(getView().getParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    BillListBean dataBean = g.fromJson(result, BillListBean.class);

                    getView().Success(dataBean, 2);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    /**
     * Identical request again; mode 3 marks the result as a further page.
     */
    public void getBillListMore() {

        if (isViewAttached()) {

            getModule().getListData(getView().getParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    BillListBean dataBean = g.fromJson(result, BillListBean.class);

                    getView().Success(dataBean, 3);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }


}
