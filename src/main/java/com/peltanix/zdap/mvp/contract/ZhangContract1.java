/*
 * Resembles ZhangContract without its getZhangInf pair: the view supplies left and right parameter
 * maps, the model runs a left and a right request through listeners, and results come back as
 * ZhangBeanOut1 or ZhangBeanOut2 lists.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class ZhangContract1 {
    public interface View extends IBaseView {
        void Success(List<ZhangBeanOut1> bean);
        void showLeftData(List<ZhangBeanOut2> list);
        /**
         * Takes the same ZhangBeanOut1 list type as Success, so the two differ only by which one
         * is called.
         */
        void showList(List<ZhangBeanOut1> bean);
        void Error(String message, int code);
        Map<String, String> getLeftParm();
        Map<String, String> getRightParm();
    }

    public interface Model extends IBaseModel {
        void getLeftData(Map<String, String> params, OnSuccessAndFaultListener listener);
        void getRightData(Map<String, String> params, OnSuccessAndFaultListener listener);

    }

    public interface Presenter {

    }
}
