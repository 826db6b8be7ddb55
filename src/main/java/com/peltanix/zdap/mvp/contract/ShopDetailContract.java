/*
 * Declares the product detail contract. The presenter's two argument-free calls mirror the model
 * requests for product details and for mock exam status, each of which takes a map the view can
 * provide through getMapInfo and getMapInfo1. Product details arrive as PaidBean.DataBean via
 * Success1, and Success carries a raw string.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ShopDetailContract {
    public interface View extends IBaseView {

        void Success(String strSubSectionList);

        //商品详情
        void Success1(PaidBean.DataBean strGetProductInfo);


        Map<String, String> getMapInfo();

        Map<String, String> getMapInfo1();//查看当前用户是否模拟考试

        //定义错误的接口
        void Error(String error, int index);


    }

    public interface Model extends IBaseModel {
        //获取商品详情
        void GetProductInfoByIdApp(Map<String, String> MapGetProductInfoById, OnSuccessAndFaultListener listener);

        //查看当前用户是否模拟考试
        void GetSyncInternshipExamInfo(Map<String, String> MapGetInf, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {
        void GetProductInfoByIdApp();//获取商品详情

        void GetSyncInternshipExamInfo();//查看当前用户是否模拟考试
    }
}
