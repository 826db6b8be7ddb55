/*
 * Declares the settings contract. Logging out needs only a listener, while unbinding a user alias
 * takes a map of the same type as the view's getMapInfo. The view receives a ParamBoolBean through
 * Success, a string through Success1, or an indexed error, and each presenter call takes no
 * arguments.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class SettingContract {
    public interface View extends IBaseView {

        //定义请求成功的接口
        void Success(ParamBoolBean paramBoolBean);

        void Success1(String strSetPush);

        //定义错误的接口
        void Error(String error, int index);

        Map<String, String> getMapInfo();//解除绑定


    }

    public interface Model extends IBaseModel {
        void loginOut(OnSuccessAndFaultListener listener);

        //解除绑定
        void UnBindUserAlias(Map<String, String> MapStr, OnSuccessAndFaultListener listener);

    }

    public interface Presenter {
        void UnBindUserAlias();//解绑
        void loginOut();//退出登录
    }
}
