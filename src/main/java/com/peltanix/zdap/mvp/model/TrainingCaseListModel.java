/*
 * Fetches a case list over HTTP for TrainCaseListContract. It does this by handing the query map
 * to HttpSubscribe.GetBindCaseList with the caller's listener wrapped in an OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.TrainCaseListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class TrainingCaseListModel implements TrainCaseListContract.Model {
    @Override
    public void getListByPost(RequestBody requestBody, OnSuccessAndFaultListener listener) {

    }

    /**
     * The map goes through unchanged, so the caller supplies every query parameter, and the result
     * reaches it only through the listener.
     */
    @Override
    public void getListByGet(Map<String,String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetBindCaseList(map,new OnSuccessAndFaultSub(listener));
    }
}
