/*
 * Implements CourseDrawerContract.Model as eight pass-through calls. Each builds a new
 * OnSuccessAndFaultSub around the caller's listener and hands it, with the unchanged query map, to
 * one HttpSubscribe request. Nothing is returned and no field is kept, so each call's result
 * arrives only through its own listener, and the calls can be made in any order.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CourseDrawerContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class CourseDrawerModel implements CourseDrawerContract.Model{

    @Override
    public void ExeSubmitExam(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.ExeSubmitExam(map,sub);
    }

    @Override
    public void GetSyncInternshipExamInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetSyncInternshipExamInfo(map,sub);
    }

    @Override
    public void GetDepartmentAll(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetDepartmentAll(map,sub);
    }

    @Override
    public void GetProductInfoById(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetProductInfoById(map,sub);
    }

    @Override
    public void GetNameList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetNameList(map,sub);
    }

    @Override
    public void getFromAbstractData(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The contract name and the request name differ here: getFromAbstractData sends
        // HttpSubscribe.getAbstract1.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.getAbstract1(map,sub);
    }

    @Override
    public void getFromSubjectData(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // Likewise, getFromSubjectData sends HttpSubscribe.getSubject1, the subject counterpart of
        // the call above.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.getSubject1(map,sub);
    }

    @Override
    public void GetCase(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCase(map,sub);
    }
}
