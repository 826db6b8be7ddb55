/*
 * Declares the product search contract. The presenter's two argument-free calls mirror the model's
 * category list request, which needs only a listener, and its query request, which takes a map of
 * the same type as the view's getMapInfo. Answers reach the view as a raw string or an indexed
 * error.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class SearchContract {
    public interface View extends IBaseView {
        //获取类别
        void Success(String strGetProductCategoryList);

        //定义错误的接口
        void Error(String error,int index);

        Map<String, String> getMapInfo();//获取全部的输入的内容
    }

    public interface Model extends IBaseModel {
        //获取类别
        void GetProductCategoryListApp(OnSuccessAndFaultListener listener);
        //搜索
        void QueryProductsApp(Map<String,String> MapStrQueryProductsApp, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {
        void GetProductCategoryListApp();//获取类别
        void QueryProductsApp();//搜索
    }
}
