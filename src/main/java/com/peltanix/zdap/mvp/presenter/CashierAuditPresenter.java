/*
 * Fetches the cashier audit list for its view in three ways that send the same request and differ
 * only in the number attached to the result. Each method checks that a view is attached, takes the
 * request parameters from getView().getParam(), and calls getCashierAuditData on the
 * CashierAuditModel from createModule. A reply is parsed into CashierAuditEntity by a Gson
 * carrying NullStringToEmptyAdapterFactory and passed to Success with 0, 1 or 2. A failure goes to
 * Error with the listener's message and type.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CashierAuditEntity;
import com.peltanix.zdap.mvp.contract.CashierAuditContract;
import com.peltanix.zdap.mvp.model.CashierAuditModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class CashierAuditPresenter extends BasePresenter<CashierAuditContract.Model, CashierAuditContract.View> implements CashierAuditContract.Presenter {


    @Override
    protected CashierAuditModel createModule() {
        return  new CashierAuditModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCashierAuditListData() {
        // With no attached view there is nowhere to read parameters from or report to, so no
        // request is made.
        if (!isViewAttached()){
            return;
        }
        getModule().getCashierAuditData(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson =new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                CashierAuditEntity entity =gson.fromJson(result,CashierAuditEntity.class);
                // 0 marks a result of getCashierAuditListData. The view tells the three callers
                // apart only by this number, so changing it changes how the view handles the list.
                getView().Success(entity,0);
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });
    }

    @Override
    public void getCashierAuditListDataRef() {
        if (!isViewAttached()){
            return;
        }
        getModule().getCashierAuditData(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson =new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                CashierAuditEntity entity =gson.fromJson(result,CashierAuditEntity.class);
                // 1 marks a result of getCashierAuditListDataRef; the request itself is identical
                // to the one above.
                getView().Success(entity,1);
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });
    }

    @Override
    public void getCashierAuditListDataLoad() {
        if (!isViewAttached()){
            return;
        }
        // Any paging has to come from getParam, because this request is built exactly as in the
        // other two methods.
        getModule().getCashierAuditData(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson =new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                CashierAuditEntity entity =gson.fromJson(result,CashierAuditEntity.class);
                // 2 marks a result of getCashierAuditListDataLoad.
                getView().Success(entity,2);
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });
    }
}
