/*
 * Serves TrueTrainContract with two request styles. loginByPwd builds a login request and returns
 * the Retrofit Observable for the caller to handle. getListData forwards a ready-made RequestBody
 * to HttpSubscribe and reports through the wrapped listener.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.LoginBean1;
import com.peltanix.zdap.mvp.contract.TrueTrainContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.netutils.RetrofitFactory;
import com.peltanix.zdap.utils.DataUtil;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TrueTrainModel implements TrueTrainContract.Model {
    /**
     * Nothing is subscribed here, so the caller decides when the request runs and must handle both
     * the response and any error.
     */
    public Observable<ResponseBody> loginByPwd(String userName, String pwd) {
        LoginBean1 loginBean = new LoginBean1();
        loginBean.setUserName(userName);
        loginBean.setPassword(pwd);
        loginBean.setLoginType(1);
        // DataUtil turns the filled LoginBean1 into the RequestBody that Retrofit sends.
        RequestBody requestBody = DataUtil.getRequestBody(loginBean);
        // The call uses the client from RetrofitFactory.getInstancephoto() rather than going
        // through HttpSubscribe like the other methods in this package.
        return RetrofitFactory.getInstancephoto().getHttpApi().loginByPwd(requestBody);
    }

    @Override
    public void getListData(RequestBody requestBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.getListData(requestBody, new OnSuccessAndFaultSub(listener));
    }
}
