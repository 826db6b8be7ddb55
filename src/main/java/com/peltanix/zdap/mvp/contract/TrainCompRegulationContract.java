/*
 * A view that supplies one parameter map and shows a RegulationBean or an error, paired with a
 * model that runs one request with that map and reports through a listener. The presenter role
 * declares no methods.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.RegulationBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class TrainCompRegulationContract {
    public interface View extends IBaseView {
        void Success(RegulationBean bean);
        void Error(String message, int code);
        Map<String, String> getCompParam();
    }

    public interface Model extends IBaseModel {
        void getRegulationInf(Map<String, String> params, OnSuccessAndFaultListener listener);

    }

    public interface Presenter {

    }
}
