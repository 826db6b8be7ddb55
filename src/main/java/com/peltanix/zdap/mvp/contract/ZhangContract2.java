/*
 * A reduced ZhangContract, with one parameter map from the view, one map-and-listener request in
 * the model and results as a list of ZhangBeanOut3; the presenter declares no methods.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.ZhangBeanOut3;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class ZhangContract2 {
    public interface View extends IBaseView {
        void Success(List<ZhangBeanOut3> bean);
        void Error(String message, int code);
        Map<String, String> getZhangInf();
    }

    public interface Model extends IBaseModel {
        void getZhangInf(Map<String, String> params, OnSuccessAndFaultListener listener);

    }

    public interface Presenter {

    }
}
