/*
 * Sends a teacher-class relation lookup, driven by a parameter map, and a training-task publish,
 * driven by a TrainTaskPublishBeanIn entity, to the matching static methods of HttpSubscribe. Each
 * method wraps the listener in a new OnSuccessAndFaultSub and returns nothing, so outcomes come
 * back only through that listener.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.entity.TrainTaskPublishBeanIn;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.BRelaseTaskTrainContract;

import java.util.Map;

public class BRelaseTaskTrainModel  implements BRelaseTaskTrainContract.Model{
    @Override
    public void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetTeacherClassRelationList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void PublishTask(TrainTaskPublishBeanIn in, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.PublishTask(in,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
