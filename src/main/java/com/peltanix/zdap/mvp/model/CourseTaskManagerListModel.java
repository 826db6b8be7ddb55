/*
 * Implements CourseTaskManageListContract.Model. Its GET list load wraps the caller's listener in
 * a new OnSuccessAndFaultSub and sends the unchanged map through
 * HttpSubscribe.GetTeachCourseTeacherList.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CourseTaskManageListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class CourseTaskManagerListModel implements CourseTaskManageListContract.Model {


    /**
     * Set by the constructor. Unlike in ClsMidManagerListModel, getListByGet here sends its
     * request for every mode value.
     */
    private int mode;

    public CourseTaskManagerListModel(int mode){
        this.mode=mode;
    }

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTeachCourseTeacherList(map,sub);
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }


}
