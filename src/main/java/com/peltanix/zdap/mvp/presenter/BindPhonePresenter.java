/*
 * Sends the bind-phone and verification-code requests through a BindPhoneModel, taking parameters
 * from the view's getters and passing raw response strings back. A successful bind goes to
 * bindSuc, a successful code request goes to Success, and failures of either go to Error. Unlike
 * the other presenters, neither method checks isViewAttached before calling getView().
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.BindPhoneContract;
import com.peltanix.zdap.mvp.model.BindPhoneModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {
    @Override
    public void start() {

    }

    @Override
    protected BindPhoneContract.Model createModule() {
        return new BindPhoneModel();
    }

    public void bindPhone() {


        // getBindParam() is read when the request is sent, so the view must already hold the phone
        // details.
        getModule().bindPhone(getView().getBindParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().bindSuc(result);

            }

            @Override
            public void onFault(String errorMsg, int failFlag) {
                getView().Error(errorMsg, failFlag);
            }
        });

    }


    public void getCode() {

        // Requests a verification code with the view's getCodeParam(); the raw reply goes to
        // Success, kept separate from the bind result's bindSuc.
        getModule().getVerifyCode(getView().getCodeParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().Success(result);

            }

            @Override
            public void onFault(String errorMsg, int failFlag) {
                getView().Error(errorMsg, failFlag);
            }
        });
    }
}
