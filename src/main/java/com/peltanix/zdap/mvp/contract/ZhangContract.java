/*
 * The view supplies three parameter maps and shows either a list of ZhangBeanOut1 through Success
 * or a list of ZhangBeanOut2 through showLeftData. The model has three requests taking a map and a
 * listener, named after those getters. The presenter declares no methods.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class ZhangContract {
    public interface View extends IBaseView {
        /**
         * Receives ZhangBeanOut1 items, while showLeftData receives the different ZhangBeanOut2
         * type.
         */
        void Success(List<ZhangBeanOut1> bean);
        void showLeftData(List<ZhangBeanOut2> bean);
        void Error(String message, int code);
        Map<String, String> getZhangInf();
        Map<String, String> getLeftParam();
        Map<String, String> getRightParam();
    }

    public interface Model extends IBaseModel {
        void getZhangInf(Map<String, String> params, OnSuccessAndFaultListener listener);
        void getLeftData(Map<String, String> params, OnSuccessAndFaultListener listener);
        void getRightData(Map<String, String> params, OnSuccessAndFaultListener listener);

    }

    public interface Presenter {

    }
}
