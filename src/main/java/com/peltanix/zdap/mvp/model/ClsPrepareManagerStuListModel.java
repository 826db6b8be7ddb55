/*
 * Implements ClsPrePareManageStuListContract.Model. Its GET list load wraps the caller's listener
 * in a new OnSuccessAndFaultSub and sends the unchanged query map through HttpSubscribe's student
 * course preview list request.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ClsPrePareManageStuListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class ClsPrepareManagerStuListModel implements ClsPrePareManageStuListContract.Model {

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The request differs from ClsPrepareManagerListModel's list load, which sends
        // GetTeacherCoursePreviewList.
        HttpSubscribe.GetStudentCoursePreviewList(map,sub);
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }
}
