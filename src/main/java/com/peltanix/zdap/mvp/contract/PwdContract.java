/*
 * Declares the password contract. The view supplies a code-request map, a password-update map and
 * a UserPasIn object, and the model sends a code, checks it, and updates the password from a
 * prebuilt OkHttp RequestBody rather than a map. Success carries a Boolean plus an index for every
 * one of these steps.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.UserPasIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class PwdContract {
    public interface View extends IBaseView {
        //定义请求成功的接口
        void Success(Boolean isSuc,int index);

        //定义错误的接口
        void Error(String error,int index);

        //获取界面上的数据
        UserPasIn setPwd();

        Map<String, String> getCodeParam();//获取界面上的数据

        Map<String, String> getUpPwdParam();//获取界面上的数据

    }

    public interface Model extends IBaseModel {
        //发送验证码
        void getCode(Map<String, String> MapStr, OnSuccessAndFaultListener listener);
        //验证验证码
        void upPwd(Map<String, String> MapStr, OnSuccessAndFaultListener listener);

        //修改密码
        void UpdateUserPassword(RequestBody MapStr, OnSuccessAndFaultListener listener);
    }

}
