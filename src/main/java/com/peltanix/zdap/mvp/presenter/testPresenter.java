/*
 * Sends a single request built from the view's getMapInfo through testModel. It passes the raw
 * response string to Success or the fault to Error, and does nothing if no view is attached.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.testContract;
import com.peltanix.zdap.mvp.model.testModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class testPresenter extends BasePresenter<testContract.testModel, testContract.testView> implements testContract.testPresenter {
    @Override
    protected testContract.testModel createModule() {
        // Returns a new testModel.
        return new testModel();
    }

    @Override
    public void getTest() {
        if(isViewAttached()){
            getModule().getTest(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The result is forwarded unparsed, leaving any decoding to the view.
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int errorType) {
                    getView().Error(errorMsg,errorType);
                }
            });
        }

    }

    @Override
    public void start() {

    }
}
