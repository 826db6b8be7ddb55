/*
 * Loads the lesson planning list for the pre-task class option screen: getListByGet forwards the
 * caller's map to HttpSubscribe.GetLessonPlanningList and reports back through the listener
 * wrapped in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.PreTaskClsOptionContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class PreTaskClsOptionListModel implements PreTaskClsOptionContract.Model {

    /**
     * Unlike MediaResListModel, no type field chooses the request here, so every call sends the
     * same one.
     */
    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetLessonPlanningList(map,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getListByPost(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }
}
