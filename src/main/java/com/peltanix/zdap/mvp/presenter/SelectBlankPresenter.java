/*
 * Loads blank information and cashier payment and collection details through SelectBlankModel.
 * Each reply is parsed into a CashierCollectionEntity by a Gson that has
 * NullStringToEmptyAdapterFactory registered. The three blank methods send the same getParam
 * request and differ only in the int they pass with the result to Success: 1 for getBlank, 2 for
 * getBlankRef and 3 for getBlankLoadMore. The two cashier methods use their own view parameters
 * and result callbacks. Every method returns at once when no view is attached, and every failure
 * goes to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CashierCollectionEntity;
import com.peltanix.zdap.mvp.contract.SelectBlankContract;
import com.peltanix.zdap.mvp.model.SelectBlankModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class SelectBlankPresenter extends BasePresenter<SelectBlankContract.SelectBlankModel, SelectBlankContract.SelectBlankView> implements SelectBlankContract.SelectBlankPresenter {


    @Override
    protected SelectBlankModel createModule() {
        return new SelectBlankModel();
    }

    /**
     * The request is built from whatever getParam returns, and the presenter adds no page number
     * or offset of its own, so any paging state lives in the view.
     */
    @Override
    public void getBlankLoadMore() {
        // An early return means neither the request nor any callback runs, so a call made while
        // detached gets no Success or Error.
        if (!isViewAttached()) {
            return;
        }
        getModule().getBlankInf(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                CashierCollectionEntity blank = gson.fromJson(result, CashierCollectionEntity.class);
                // The 3 marks this reply as coming from getBlankLoadMore, since the request
                // matches getBlank's.
                getView().Success(blank, 3);

            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void getBlank() {
        if (!isViewAttached()) {
            return;
        }
        getModule().getBlankInf(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                CashierCollectionEntity blank = gson.fromJson(result, CashierCollectionEntity.class);
                // The 1 marks a getBlank reply.
                getView().Success(blank, 1);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void getBlankRef() {
        if (!isViewAttached()) {
            return;
        }
        getModule().getBlankInf(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                CashierCollectionEntity blank = gson.fromJson(result, CashierCollectionEntity.class);
                // The 2 marks a getBlankRef reply; the request itself matches the other two.
                getView().Success(blank, 2);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void getCashierPayment() {
        if (!isViewAttached()) {
            return;
        }
        // Payment details are requested with getCashierPayment's data and shown through
        // ShowCashierPayment rather than Success, so no mode number accompanies them.
        getModule().getCashierPaymentInf(getView().getCashierPayment(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                CashierCollectionEntity blank = gson.fromJson(result, CashierCollectionEntity.class);
                getView().ShowCashierPayment(blank);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void getCashierCollection() {
        if (!isViewAttached()) {
            return;
        }
        // Collection details follow the same path with getCashierCollection and
        // ShowCashierCollection, and reuse the CashierCollectionEntity type for the reply.
        getModule().getCashierCollectionInf(getView().getCashierCollection(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                CashierCollectionEntity blank = gson.fromJson(result, CashierCollectionEntity.class);
                getView().ShowCashierCollection(blank);

            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void start() {

    }
}
