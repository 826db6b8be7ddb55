/*
 * Declares a single Model request for operation logs, sent as a prebuilt OkHttp RequestBody with
 * its outcome given to the listener. View has three callbacks that all take a list of
 * OperatorLogBeanOut.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.OperatorLogBeanOut;

import java.util.List;

import okhttp3.RequestBody;

public class OperatorContract {
    public interface Model extends IBaseModel {
        void OperationLog(RequestBody body, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        /**
         * The three callbacks share one parameter type, so only the method chosen distinguishes
         * them.
         */
        void showList(List<OperatorLogBeanOut> list);
        void showMore(List<OperatorLogBeanOut> list);
        void showRefresh(List<OperatorLogBeanOut> list);

    }

    public interface Presenter {
    }
}
