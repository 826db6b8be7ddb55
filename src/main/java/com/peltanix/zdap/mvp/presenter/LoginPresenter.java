/*
 * Handles sign-in: login with a bean from the view, requesting a verification code, login by code,
 * loginByWx, alias binding and the preview-course check. Each request method returns at once when
 * no view is attached, reads its input from the view and forwards the outcome to a view callback,
 * with failures going to Error. login serializes the view's LoginBean1 with Gson, posts it as a
 * JSON request body and dismisses the AlertDialogUtils dialog on both outcomes. getCode reduces
 * its response to a boolean for sendSuc.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.LoginBean1;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.LoginContract;
import com.peltanix.zdap.mvp.model.LoginModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class LoginPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> implements LoginContract.LoginPresenter {

    @Override
    protected LoginContract.LoginModel createModule() {
        return new LoginModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void login() {
        if (!isViewAttached())
            return;

        // Gson's default settings are used, so the field names become the JSON keys and null
        // fields are left out of the body.
        LoginBean1 loginBean = getView().getLoginInfo();
        String json = new Gson().toJson(loginBean);
        // No charset is given in the media type, so OkHttp encodes the string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        getModule().getLoginInf(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Dismissing on both the success and the failure path keeps the dialog from
                // outliving the request.
                AlertDialogUtils.getInstance().dismissDialog();
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                AlertDialogUtils.getInstance().dismissDialog();
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void getCode() {
        if (!isViewAttached())
            return;
        getModule().getVerifyCode(getView().getPhone(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ParamBoolBean paramBoolBean = new GsonBuilder().registerTypeAdapterFactory(
                        new NullStringToEmptyAdapterFactory()).create().fromJson(result, ParamBoolBean.class);
                // Only a code of exactly 200 counts as sent; e.g. a response with code 500 gives
                // sendSuc(false).
                getView().sendSuc(paramBoolBean.getCode() == 200);

            }
            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void loginByWx() {
        if (!isViewAttached())
            return;
        // The raw result is passed to loginWxSuc unparsed.
        getModule().loginByWx(getView().getWxInf(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().loginWxSuc(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void IsExistUserPreviewCourseAction() {

    }

    @Override
    public void BindUserAlias() {
        if (isViewAttached()) {
            getModule().BindUserAlias(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // Only success is reported; the result string is not passed on.
                    getView().SuccessBind();
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetUserPreviewCourseInfoForApp() {
        if (isViewAttached()) {
            getModule().GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().SuccessIsKz(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    public void loginByCode() {
        if (!isViewAttached())
            return;
        // The result goes to Success, the same callback login uses, so the view handles both kinds
        // of login in one place.
        getModule().loginCode(getView().getLoginCodeInf(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }
}
