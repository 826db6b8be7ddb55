/*
 * Submits a cashier collection from its view and returns the server's reply to it.
 * submitColleciton reads a SubmitCashierCollectionBean from the view, serializes it with a plain
 * Gson, logs the JSON and posts it as an application/json body through CashierCollectionModel. The
 * parsed reply goes to Success, and a failure goes to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CashierPaymentEntity;
import com.peltanix.zdap.entity.SubmitCashierCollectionBean;
import com.peltanix.zdap.mvp.contract.CashierCollectionContract;
import com.peltanix.zdap.mvp.model.CashierCollectionModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class CashierCollectionPresenter extends BasePresenter<CashierCollectionContract.CashierCollectionModel, CashierCollectionContract.CashierCollectionView> implements CashierCollectionContract.CashierCollectionPresenter {

    @Override
    protected CashierCollectionContract.CashierCollectionModel createModule() {
        return new CashierCollectionModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void submitColleciton() {
        // With no attached view the bean cannot be read, so the method returns before it builds
        // any request.
        if (!isViewAttached()){
            return;
        }
        SubmitCashierCollectionBean cashierCollectionBean=getView().getCashierCollectionBean();
        // One plain Gson, without the adapter factory, both writes the request and reads the
        // reply. It is final so the listener below can capture it.
        final Gson gson =new Gson();
        String json =gson.toJson(cashierCollectionBean);
        Log.e("HttpJson:"+json);
        RequestBody body =RequestBody.create(MediaType.parse("application/json"),json);
        getModule().submitCashierCollection(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply is read as CashierPaymentEntity, the same type CashierPaymentPresenter
                // uses for its reply.
                CashierPaymentEntity entity =gson.fromJson(result,CashierPaymentEntity.class);
                getView().Success(entity);
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });

    }
}
