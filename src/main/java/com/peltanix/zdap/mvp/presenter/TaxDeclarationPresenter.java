/*
 * Requests two sets of data through TaxDeclarationModel and delivers each parsed reply to the
 * view. getInfoData sends getView().getCaseInfo() and returns a DeclarationInfoEntity through
 * View.Result. getDeclarationData sends getView().getDeclarationInfo() and returns a
 * CaseInfoEntity through View.Success. Both skip the request when no view is attached, and both
 * send failures to View.Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CaseInfoEntity;
import com.peltanix.zdap.entity.DeclarationInfoEntity;
import com.peltanix.zdap.mvp.contract.TaxDeclarationContract;
import com.peltanix.zdap.mvp.model.TaxDeclarationModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class TaxDeclarationPresenter extends BasePresenter<TaxDeclarationContract.Model, TaxDeclarationContract.View> implements TaxDeclarationContract.Presenter {
    @Override
    protected TaxDeclarationModel createModule() {
        return new TaxDeclarationModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getInfoData() {
        if (isViewAttached()) {
            // The input is getCaseInfo(), but the reply is read as DeclarationInfoEntity; the
            // input and output names cross over in the same way in getDeclarationData.
            getModule().getInfoData(getView().getCaseInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    DeclarationInfoEntity entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, DeclarationInfoEntity.class);
                    getView().Result(entity);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }


    @Override
    public void getDeclarationData() {
        if (isViewAttached()) {
            getModule().getDeclarationData(getView().getDeclarationInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // Here the reply is parsed as CaseInfoEntity, and the whole entity goes to
                    // Success.
                    CaseInfoEntity entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, CaseInfoEntity.class);
                    getView().Success(entity);
                }
                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    
}
