/*
 * Pairs an order screen with two map-driven requests, one for an order by id and one for a user's
 * order list, each reporting through an OnSuccessAndFaultListener. The View gets raw strings or an
 * error with a code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class OrderContract {
    public interface OrderView extends IBaseView {
        void Success(String result);

        void Error(String msg, int code);

        Map<String, String> getMapInfo();
    }

    public interface Model extends IBaseModel {
        void GetOrderByIdApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetUserOrderListApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void GetOrderByIdApp();

        void GetUserOrderListApp();
    }
}
