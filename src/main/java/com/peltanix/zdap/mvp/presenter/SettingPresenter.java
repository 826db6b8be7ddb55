/*
 * Handles two settings actions. Unbinding the user alias sends the view's getMapInfo map and
 * passes the raw reply to Success1. Logging out reports through Success. Failures of either go to
 * Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.SettingContract;
import com.peltanix.zdap.mvp.model.SettingModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> implements SettingContract.Presenter {

    @Override
    protected SettingContract.Model createModule() {
        return new SettingModel();
    }

    @Override
    public void UnBindUserAlias() {
        if (isViewAttached()) {
            getModule().UnBindUserAlias(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success1(result);
                }
                @Override
                public void onFault(String reason, int errorCode) {
                    getView().Error(reason, errorCode);
                }
            });
        }
    }

    /**
     * Unlike UnBindUserAlias, no isViewAttached check comes before this request.
     */
    @Override
    public void loginOut() {
        getModule().loginOut( new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The logout reply body is not read, so the view receives a newly constructed
                // ParamBoolBean with nothing from the server in it.
                ParamBoolBean paramBoolBean = new ParamBoolBean();
                getView().Success(paramBoolBean);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void start() {

    }

}
