/*
 * Defines the roles for phone binding. The view keeps two separate parameter maps, and the model
 * has two map-taking calls: one requests a verify code and one binds the phone. The view has
 * separate callbacks, bindSuc and Success, although both take a String.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class BindPhoneContract {
    public interface View extends IBaseView {
        Map<String, String> getCodeParam();
        Map<String, String> getBindParam();
        void bindSuc(String data);
        void Success(String data);
        void Error(String code,int page);
    }

    public interface Presenter{
         void GetUserInfo();
    }

    public interface Model extends IBaseModel{
         void getVerifyCode(Map<String, String> map, OnSuccessAndFaultListener listener);
         void bindPhone(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
