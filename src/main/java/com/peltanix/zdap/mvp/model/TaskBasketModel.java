/*
 * Manages the task basket: reading the task bar topic list, clearing it from a map and removing
 * selected topics described by a RemoveTopicByIdsInfo entity. Each call wraps the listener in a
 * new OnSuccessAndFaultSub and goes to the same-named HttpSubscribe method.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.RemoveTopicByIdsInfo;
import com.peltanix.zdap.mvp.contract.TaskBasketContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class TaskBasketModel implements TaskBasketContract.Model {
    @Override
    public void GetTaskBarTopicList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTaskBarTopicList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void RemoveToicAll(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.RemoveToicAll(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Batch removal takes an entity object rather than a map, so the caller fills in the ids on
     * RemoveTopicByIdsInfo.
     */
    @Override
    public void RemoveTopicByIds(RemoveTopicByIdsInfo in, OnSuccessAndFaultListener listener) {
        HttpSubscribe.RemoveTopicByIds(in, new OnSuccessAndFaultSub(listener));
    }
}
