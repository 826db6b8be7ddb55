/*
 * Requests a knowledge point list through the model using the view's getKnowMapInfo parameters. It
 * forwards the raw response to SuccessKnowledge and any fault to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.PointSelContract;
import com.peltanix.zdap.mvp.model.PointSelModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class PointSelPresenter extends BasePresenter<PointSelContract.Model, PointSelContract.View> {
    @Override
    protected PointSelContract.Model createModule() {
        return new PointSelModel();
    }

    @Override
    public void start() {

    }

    public void GetSeftTierKnowledgePointList() {
        // Nothing is requested when no view is attached, because both the parameters and the
        // callbacks need getView().
        if (!isViewAttached())return;
        getModule().GetSeftTierKnowledgePointList(getView().getKnowMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().SuccessKnowledge(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }
}
