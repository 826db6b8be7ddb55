/*
 * Implements ClsAfterStuTaskListContract.Model. A GET list load wraps the listener in a new
 * OnSuccessAndFaultSub and hands it, with the query map, to HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ClsAfterStuTaskListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class ClsAfterStuTaskListModel implements ClsAfterStuTaskListContract.Model {

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // Uses the same HttpSubscribe request as ClsPrepareManagerListModel.getListByGet.
        HttpSubscribe.GetTeacherCoursePreviewList(map, sub);
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }
}
