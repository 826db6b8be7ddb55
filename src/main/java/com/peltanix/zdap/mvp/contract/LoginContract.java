/*
 * Covers the login flows. The Model posts credentials as an OkHttp RequestBody and sends
 * map-driven requests for a verification code, loginByWx, code login and binding a user alias,
 * each reporting through an OnSuccessAndFaultListener. The View supplies the inputs for each flow
 * through its own getter and receives a callback per outcome.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.LoginBean1;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class LoginContract {
    public interface LoginView extends IBaseView {
        void Success(String result);

        void Error(String msg, int code);

        /**
         * Reports whether sending the code succeeded as a boolean instead of a result string.
         */
        void sendSuc(boolean result);

        void loginWxSuc(String result);

        /**
         * Login credentials come as a LoginBean1, while the Model's getLoginInf takes a
         * RequestBody, so the bean has to be turned into a body before the call.
         */
        LoginBean1 getLoginInfo();

        Map<String, String> getPhone();

        Map<String, String> getWxInf();

        Map<String, String> getMapInfo();

        void SuccessIsKz(String result);

        void SuccessBind();

        Map<String, String> getLoginCodeInf();
    }

    public interface LoginModel extends IBaseModel {
        void getLoginInf(RequestBody loginInfo, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void getVerifyCode(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void loginByWx(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetUserPreviewCourseInfoForApp(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  IsExistUserPreviewCourseAction(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void BindUserAlias(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void loginCode(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

    }

    public interface LoginPresenter {
        void  login();

        void getCode();

        void loginByWx();

        void GetUserPreviewCourseInfoForApp();

        void  IsExistUserPreviewCourseAction();

        void  BindUserAlias();

    }
}
