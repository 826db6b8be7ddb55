/*
 * Implements PreClsResListContract.Model. Its GET list load wraps the caller's listener in a new
 * OnSuccessAndFaultSub and sends the unchanged query map through HttpSubscribe's course prepare
 * files list request.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.PreClsResListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class ClsPreResListModel implements PreClsResListContract.Model {

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The method returns nothing, so the listener passed in is the caller's only handle on the
        // outcome.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCoursePrepareFilesList(map,sub);
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }
}
