/*
 * Loads assist-account data for an entry screen. getAssistAccountData reads its request parameters
 * from the view, sends them through the model, and either shows the parsed NewAssistAccount or
 * forwards the error. The other two FromAbstractContract methods have empty bodies, so calling
 * them sends no request and produces no view callback.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.NewAssistAccount;
import com.peltanix.zdap.mvp.contract.EntryAbstractContract;
import com.peltanix.zdap.mvp.contract.FromAbstractContract;
import com.peltanix.zdap.mvp.model.EntryAbstractModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class EntryAbstractPresenter extends BasePresenter<EntryAbstractContract.Model, EntryAbstractContract.View>
        implements FromAbstractContract.FromAbstractPresenter {

    /**
     * The overriding method is allowed to narrow the return type to EntryAbstractModel.
     */
    @Override
    protected EntryAbstractModel createModule() {
        return new EntryAbstractModel();
    }

    @Override
    public void getFromSubjectData() {

    }

    @Override
    public void getFromAbstractData() {
    }

    @Override
    public void getAssistAccountData() {
        if (!isViewAttached()) {
            return;
        }
        // The parameters are read from the view when this method runs, so the view's inputs must
        // be filled before it is called.
        getModule().getNewAssistAccountData(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                NewAssistAccount newAssistAccount = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<NewAssistAccount>())
                        .create().fromJson(result, NewAssistAccount.class);
                getView().Show(newAssistAccount);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                getView().Error(errorMsg, method);
            }
        });
    }

    @Override
    public void start() {

    }
}
