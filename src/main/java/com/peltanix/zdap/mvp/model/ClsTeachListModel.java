/*
 * Implements ClsTeachListContract.Model with a lesson planning list load and a lesson planning
 * delete. Each wraps the caller's listener in a new OnSuccessAndFaultSub and passes it, with the
 * unchanged map, to HttpSubscribe. No state links the two calls.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ClsTeachListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class ClsTeachListModel implements ClsTeachListContract.Model {
    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetLessonPlanningList(map,sub);
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {


    }

    @Override
    public void DeleteLessonPlanning(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The delete does not reload the list here, so the caller has to call getListByGet again
        // to see the change.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.DeleteLessonPlanning(map,sub);
    }
}
