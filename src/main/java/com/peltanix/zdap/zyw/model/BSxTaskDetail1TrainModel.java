/*
 * Routes edit and delay-setting requests for a training task to HttpSubscribe, and both take the
 * same TrainTaskEditBeanIN entity type as payload. Each call builds its own OnSuccessAndFaultSub
 * around the listener, and the class keeps no state between calls.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.entity.TrainTaskEditBeanIN;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.BSxTrainDetail1Contract;

public class BSxTaskDetail1TrainModel implements BSxTrainDetail1Contract.Model{
    @Override
    public void EditTask(TrainTaskEditBeanIN in, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.EditTask(in,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void SetTaskDelayed(TrainTaskEditBeanIN in, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.SetTaskDelayed(in ,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }


}
