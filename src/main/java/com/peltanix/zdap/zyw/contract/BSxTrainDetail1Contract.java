/*
 * Declares a View and Model for editing a training task. Both Model requests take the same
 * TrainTaskEditBeanIN body and answer through a listener, and the View learns only a boolean from
 * editSuc or an error message with an int.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TrainTaskEditBeanIN;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

public class BSxTrainDetail1Contract {

    public interface View extends IBaseView {
        public void editSuc(boolean suc);
        public void Error(String msg,int s);
    }

    public interface Model extends IBaseModel {
        void SetTaskDelayed(TrainTaskEditBeanIN sendRequest, OnSuccessAndFaultListener listener);
        void EditTask(TrainTaskEditBeanIN sendRequest, OnSuccessAndFaultListener listener);
    }
}
