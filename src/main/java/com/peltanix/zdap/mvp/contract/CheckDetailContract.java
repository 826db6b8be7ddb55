/*
 * Defines the roles for a check detail screen with tips and a dialog list. The view has three
 * inputs: a CheckDtBean for the body-based getCheckData call, and two maps for the tip and dialog
 * calls. Two callbacks, Success and retSuccess, take the same CheckDtBeanIn type.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CheckDtBean;
import com.peltanix.zdap.entity.CheckDtBeanIn;
import com.peltanix.zdap.entity.DialogResBean;
import com.peltanix.zdap.entity.TipBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CheckDetailContract {
    public   interface View extends IBaseView{
        Map<String, String> getDialogParam();
        /**
         * getCheckData takes a RequestBody, not this bean, so the bean has to be turned into a
         * body first.
         */
        CheckDtBean getParam();

        void Success(CheckDtBeanIn data);

        void Error(String code, int page);

        void showTip(TipBean.DataBean data);
        Map<String, String> getTipParam();

        /**
         * The dialog data arrives as a list of DialogResBean.DataBean, while the tip arrives as a
         * single TipBean.DataBean.
         */
        void showDialog(List<DialogResBean.DataBean> data);

        /**
         * Same type as Success, so only the callback chosen tells the two responses apart.
         */
        void retSuccess(CheckDtBeanIn data);
    }
    public   interface Presenter{

    }
    public   interface Model extends IBaseModel{
        void getCheckData(RequestBody json, OnSuccessAndFaultListener listener);
        void getTipDialog(Map<String, String> map, OnSuccessAndFaultListener listener);
        void getDialogData(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
