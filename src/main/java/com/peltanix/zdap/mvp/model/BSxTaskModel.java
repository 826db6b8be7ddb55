/*
 * Implements BSxTaskContract.Model with three list queries (GetTaskBarTopicList,
 * GetTeacherTaskList, GetPracticeTasksList) and DeleteTask. Each takes a map, wraps the listener
 * in a new OnSuccessAndFaultSub and calls the HttpSubscribe method of the same name. No fields are
 * held, so the methods can be called in any order.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.BSxTaskContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class BSxTaskModel implements BSxTaskContract.Model {
    @Override
    public void GetTaskBarTopicList(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTaskBarTopicList(params,onSuccessAndFaultSub);

    }

    @Override
    public void GetTeacherTaskList(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTeacherTaskList(params,onSuccessAndFaultSub);

    }

    @Override
    public void GetPracticeTasksList(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The map is passed unchanged, and the outcome arrives only through the wrapped listener.
        HttpSubscribe.GetPracticeTasksList(params,onSuccessAndFaultSub);

    }

    @Override
    public void DeleteTask(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // This reaches HttpSubscribe.DeleteTask, a separate call from BKcTaskModel.RemoveTask,
        // which reaches HttpSubscribe.RemoveTask.
        HttpSubscribe.DeleteTask(map,onSuccessAndFaultSub);
    }
}
