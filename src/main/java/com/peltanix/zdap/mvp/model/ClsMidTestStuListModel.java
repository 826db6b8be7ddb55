/*
 * Implements ClsMidTestStuManageListContract.Model. Its GET list load wraps the listener in a new
 * OnSuccessAndFaultSub and sends the query map through HttpSubscribe's student course test task
 * list request.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ClsMidTestStuManageListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class ClsMidTestStuListModel implements ClsMidTestStuManageListContract.Model {

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // A new wrapper is made per call and never stored, so repeated loads share no callback
        // state in this class.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetStudentCourseTestTaskList(map,sub);
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }
}
