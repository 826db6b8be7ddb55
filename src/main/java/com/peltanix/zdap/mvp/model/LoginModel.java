/*
 * Sends the login screen's network requests: password and code login, verification codes, WeChat
 * login, alias binding and two preview-course checks. Every method except loginByPwd passes any
 * input it receives, as received, to a HttpSubscribe call and wraps the caller's
 * OnSuccessAndFaultListener in a new OnSuccessAndFaultSub. The result or failure therefore reaches
 * the caller only through that listener. loginByPwd builds its own request body and returns the
 * Observable instead. No state is kept between calls.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.LoginBean1;
import com.peltanix.zdap.mvp.contract.LoginContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.netutils.RetrofitFactory;
import com.peltanix.zdap.utils.DataUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LoginModel implements LoginContract.LoginModel {
    /**
     * Returns the Observable instead of subscribing with a listener, so the caller must subscribe
     * and read the raw ResponseBody itself.
     */
    public Observable<ResponseBody> loginByPwd(String username, String pwd) {
        LoginBean1 loginBean1=new LoginBean1();
        loginBean1.setUserName(username);
        loginBean1.setPassword(pwd);
        // The login type is fixed at 1 on every call, and no parameter lets a caller change it.
        loginBean1.setLoginType(1);
        RequestBody mRequestBody = DataUtil.getRequestBody(loginBean1);
        return RetrofitFactory.getInstancephoto().getHttpApi().loginByPwd(mRequestBody);
    }

    @Override
    public void getLoginInf(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.login(requestBody, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void loginCode(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.loginByCode(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getVerifyCode(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetVerifyCode(map,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void loginByWx(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.loginByWx(map,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void BindUserAlias(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.BindUserAlias(map,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void IsExistUserPreviewCourseAction(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.IsExistUserPreviewCourseAction(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetUserPreviewCourseInfoForApp(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
