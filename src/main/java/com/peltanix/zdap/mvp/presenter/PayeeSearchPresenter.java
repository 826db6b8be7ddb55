/*
 * Issues the model's GetCaseReceiptAccount request in three variants that differ only in the
 * number passed to the view. Each variant reads getAllParam() from the view, parses the reply with
 * Gson into a PayeeSearchEntity, and calls Success with 1, 2 or 3 so the view can tell which call
 * the result belongs to; faults go to Error. All three return immediately if the view is detached.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.PayeeSearchEntity;
import com.peltanix.zdap.mvp.contract.PayeeSearchContract;
import com.peltanix.zdap.mvp.model.PayeeSearchModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

/**
 * The model type parameter is the concrete PayeeSearchModel, not a contract interface, so
 * createModule must return that class.
 */
public class PayeeSearchPresenter extends BasePresenter<PayeeSearchModel,PayeeSearchContract.View>
        implements PayeeSearchContract.Presenter {

    @Override
    protected PayeeSearchModel createModule() {
        return new PayeeSearchModel();
    }

    public void GetCaseReceiptAccountData(){
        if(!isViewAttached()){
            return;
        }
        getModule().GetCaseReceiptAccount(getView().getAllParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Parses straight into PayeeSearchEntity.class rather than a BaseResponse wrapper,
                // on a new Gson that has the adapter factory registered.
                PayeeSearchEntity payeeSearchEntity =new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<PayeeSearchEntity>())
                        .create()
                        .fromJson(result,PayeeSearchEntity.class);
                // Flag 1 identifies GetCaseReceiptAccountData; the Ref variant passes 2 and the
                // Load variant 3.
                getView().Success(payeeSearchEntity,1);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    public void GetCaseReceiptAccountDataRef(){
        if(!isViewAttached()){
            return;
        }
        getModule().GetCaseReceiptAccount(getView().getAllParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                PayeeSearchEntity payeeSearchEntity =new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<PayeeSearchEntity>())
                        .create()
                        .fromJson(result,PayeeSearchEntity.class);
                // Same request and parsing as above, reported under flag 2.
                getView().Success(payeeSearchEntity,2);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    public void GetCaseReceiptAccountDataLoad(){
        if(!isViewAttached()){
            return;
        }
        getModule().GetCaseReceiptAccount(getView().getAllParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                PayeeSearchEntity payeeSearchEntity = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<PayeeSearchEntity>())
                        .create()
                        .fromJson(result,PayeeSearchEntity.class);
                // Flag 3 marks the Load variant.
                getView().Success(payeeSearchEntity,3);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    /**
     * Left empty; searches start only when one of the three variants is called.
     */
    @Override
    public void start() {

    }
}
