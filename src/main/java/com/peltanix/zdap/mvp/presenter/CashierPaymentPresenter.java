/*
 * Submits a cashier payment from its view. submitPayment reads a CashierPaymentBean, serializes it
 * with a plain Gson and logs the JSON. It posts the JSON through CashierPaymentModel as an
 * application/json body, then passes the parsed CashierPaymentEntity to Success or the failure to
 * Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CashierPaymentBean;
import com.peltanix.zdap.entity.CashierPaymentEntity;
import com.peltanix.zdap.mvp.contract.CashierPaymentContract;
import com.peltanix.zdap.mvp.model.CashierPaymentModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class CashierPaymentPresenter extends BasePresenter<CashierPaymentContract.CashierPaymentModel, CashierPaymentContract.CashierPaymentView> implements CashierPaymentContract.CashierPaymentPresenter {

    @Override
    protected CashierPaymentContract.CashierPaymentModel createModule() {
        return new CashierPaymentModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void submitPayment() {
        // With no attached view the bean cannot be read, so the method returns before it builds
        // any request.
        if (!isViewAttached()){
            return;
        }
        CashierPaymentBean cashierPaymentBean=getView().getCashierPaymentBean();
        // The same Gson later parses the reply. It has no adapter factory registered, unlike the
        // Gson the list presenters use to read replies.
        final Gson gson =new Gson();
        String json =gson.toJson(cashierPaymentBean);
        Log.e("HttpJson:"+json);
        RequestBody body =RequestBody.create(MediaType.parse("application/json"),json);
        getModule().submitCashierPayment(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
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
