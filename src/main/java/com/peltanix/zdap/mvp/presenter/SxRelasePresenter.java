/*
 * Runs two requests through SxRelaseModel, each only while isViewAttached() is true. It passes the
 * raw result string to View.Success, or the message and code to View.Error. Both requests report
 * through the same Success method, so the callback alone does not say which one answered.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.SxRelaseContract;
import com.peltanix.zdap.mvp.model.SxRelaseModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class SxRelasePresenter extends BasePresenter<SxRelaseContract.Model, SxRelaseContract.View> implements
        SxRelaseContract.Presenter {
    @Override
    protected SxRelaseContract.Model createModule() {
        return new SxRelaseModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void GetFilterParameters() {
        if (isViewAttached()) {
            // This call sends no parameter map; the model method takes only the listener.
            getModule().GetFilterParameters(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetSchoolOrderCaseList() {
        if (isViewAttached()) {
            // Parameters are read from the view at call time, so the map's current contents are
            // what gets sent.
            getModule().GetSchoolOrderCaseList(getView().getMapinfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }

    }
}
