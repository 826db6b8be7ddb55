/*
 * Drives the user activation screen through four requests: verifying an activation code, getting a
 * new token for the current user, reading teacher–class relations, and filling in activation
 * information. Each request runs only while a view is attached. Those that take parameters read
 * them from the view's getMapInfo(). The raw reply string goes to the same Success method, and
 * failures go to Error. Because all four share one success callback, the view must know which
 * request it is waiting on, and the view sets the order in which they run.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.ActiveContract;
import com.peltanix.zdap.mvp.model.ActiveModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

/**
 * 用户激活界面
 */

public class ActivePresenter extends BasePresenter<ActiveContract.Model, ActiveContract.View> implements ActiveContract.Presenter {

    @Override
    protected ActiveContract.Model createModule() {
        return new ActiveModel();
    }

    @Override
    public void VerifyRoleActCode() {
        // The attachment check comes first because getView() is used both to read the parameters
        // and later to report the result.
        if (isViewAttached()) {
            getModule().VerifyRoleActCode(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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
    }

    @Override
    public void GetCurrentUserNewToken() {
        if (isViewAttached()) {
            // No parameters are taken from the view for this request.
            getModule().GetCurrentUserNewToken(new OnSuccessAndFaultListener() {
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
    }

    @Override
    public void GetTeacherClassRelationList() {
        if (isViewAttached()) {
            // Relation lookup uses the same getMapInfo() map as code verification, so the view
            // decides what that map holds for each request.
            getModule().GetTeacherClassRelationList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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
    }

    @Override
    public void FillInActInformation() {
        if (isViewAttached()) {
            getModule().FillInActInformation(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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
    }

    @Override
    public void start() {

    }
}
