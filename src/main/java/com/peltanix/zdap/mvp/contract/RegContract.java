/*
 * Declares the registration contract. The view supplies a phone map, a check-code map and a
 * registration map, matching the model's verify-code, phone-check and two-step register requests,
 * each of which takes a map and a listener. Results come back through Success, checkSuc, registSuc
 * or Error.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class RegContract {
    public interface View extends IBaseView {
        //定义请求成功的接口
        void Success(Boolean isSuc);

        //注册完成的接口
        void registSuc(String result);

        //校验手机号成功
        void checkSuc();

        //定义错误的接口
        void Error(String error, int index);

        //获取界面上的数据
        Map<String, String> registerInf();

        //获取界面上的数据
        Map<String, String> checkCodeInf();

        Map<String, String> getPhone();//获取界面上的数据

    }

    /**
     * register1 and register2 are separate calls, and nothing in these signatures chains them, so
     * running them in order is left to the calling code.
     */
    public interface Model extends IBaseModel {
        //获得验证码
        void getVerifyCode(Map<String, String> iMapStr, OnSuccessAndFaultListener listener);
        //验证手机号
        void checkPhone(Map<String, String> iMapStr, OnSuccessAndFaultListener listener);

        //然后注册的第一步
        void register1(Map<String, String> iMapStr, OnSuccessAndFaultListener listener);

        //然后注册的第二步
        void register2(Map<String, String> iMapStr, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {
    }
}
