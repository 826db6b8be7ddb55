/*
 * Implements CourseImgListContract.Model. Its GET list load wraps the caller's listener in a new
 * OnSuccessAndFaultSub and sends the unchanged query map through HttpSubscribe's
 * GetCourseKzFileList request.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CourseImgListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class CourseImgListModel implements CourseImgListContract.Model {

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // A fresh wrapper is built per call and is not kept by this class.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCourseKzFileList(map,sub);
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }
}
