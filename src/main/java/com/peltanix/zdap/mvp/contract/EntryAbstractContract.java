/*
 * Declares one Model request, taking a map and answering through a listener. The View supplies the
 * map through getParam and receives the parsed NewAssistAccount or an error with a code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.NewAssistAccount;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class EntryAbstractContract {
    public interface Model extends IBaseModel {
        void getNewAssistAccountData(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        Map<String, String> getParam();

        void Show(NewAssistAccount entity);

        void Error(String error, int code);
    }

    /**
     * Declares one argument-free method, so its request parameters have to come from the View's
     * getParam rather than from the caller.
     */
    public interface FromAbstractPresenter {
        void getAssistAccountData();
    }
}
