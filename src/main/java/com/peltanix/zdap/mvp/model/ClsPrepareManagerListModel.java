/*
 * Implements ClsPrePareManageListContract.Model with a GET list load and a delete. Each wraps the
 * caller's listener in a new OnSuccessAndFaultSub and forwards the map to HttpSubscribe. The class
 * holds no state, so any list refresh after a delete reports back must be started by the caller.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ClsPrePareManageListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class ClsPrepareManagerListModel implements ClsPrePareManageListContract.Model {

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTeacherCoursePreviewList(map,sub);
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }

    @Override
    public void DeleteCoursePreviewById(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The map is forwarded as is, and this class does not check its contents.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.DeleteCoursePreviewById(map,sub);
    }
}
