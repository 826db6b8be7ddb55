/*
 * Declares the interfaces for a payee search screen. The view's getAllParam map has the same type
 * as the map the model's request takes, and results return to the view as a PayeeSearchEntity or
 * an error string, each with an index.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.PayeeSearchEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class PayeeSearchContract {
    public interface View extends IBaseView {
        //定义请求成功的接口
        void Success(PayeeSearchEntity payeeSearchEntity,int index);
        void Error(String error,int index);
        Map<String, String> getAllParam();//获取全部的输入的内容

    }

    public interface Model extends IBaseModel {
        //请求异步数据
        void GetCaseReceiptAccount(Map<String,String> mapStr, OnSuccessAndFaultListener listener);
    }

    /**
     * Declares no methods, so code typed to this interface cannot start a search through it.
     */
    public interface Presenter {

    }
}
