/*
 * Minimal contract in which the view hands out a parameter map and takes a String result or an
 * error, the model runs getTest with a map and a listener, and the presenter's getTest takes no
 * arguments.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class testContract {
    public interface testView extends IBaseView {
        Map<String, String> getMapInfo();
        void Success(String result);
        void Error(String error,int code);
    }

    public interface testModel extends IBaseModel {
        void getTest(Map<String, String> map, OnSuccessAndFaultListener listener);

    }

    public interface testPresenter {
        void getTest();
    }
}
