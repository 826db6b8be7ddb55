/*
 * Groups three task-statistics calls on HttpSubscribe: ending a task and listing statistics both
 * take a parameter map, while TaskStatisticData takes a SendStaticBeanIn entity. Each method wraps
 * the listener in a new OnSuccessAndFaultSub, holds no state and returns void, so results and
 * failures reach the caller only through that listener.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.entity.SendStaticBeanIn;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.BSxTaskTjDetailContract;

import java.util.Map;

public class BSxTaskTjDetailModel implements BSxTaskTjDetailContract.Model {

    @Override
    public void TaskEnd(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.TaskEnd(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetTaskStatisticsList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetTaskStatisticsList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void TaskStatisticData(SendStaticBeanIn bean, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.TaskStatisticData(bean,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
