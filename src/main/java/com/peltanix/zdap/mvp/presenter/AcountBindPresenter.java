/*
 * Passes two requests to the model: GetUserInfo, which takes no arguments, and BindWechartByUser,
 * which takes the view's getMapinfo() map. The raw reply string goes unparsed to the view's single
 * Success method. Since both replies land in that one callback, the view has to know which request
 * it started. Failures reach Error with message and type as given.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.AcountBindContract;
import com.peltanix.zdap.mvp.model.AcountBindModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class AcountBindPresenter extends BasePresenter<AcountBindContract.Model, AcountBindContract.View> {

    @Override
    protected AcountBindContract.Model createModule() {
        return new AcountBindModel();
    }

    public void getUserInf() {
        getModule().GetUserInfo(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg, errorType);
            }
        });
    }

    public void getBindWechartByUser() {
        // The bind parameters are read from the view when this call is made, not stored in the
        // presenter.
        getModule().BindWechartByUser(getView().getMapinfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg, errorType);
            }
        });

    }

    @Override
    public void start() {

    }
}
