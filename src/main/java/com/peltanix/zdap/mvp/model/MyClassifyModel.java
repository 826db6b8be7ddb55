/*
 * Gathers the network requests behind course, exam, file, class and student listings, along with
 * class membership changes and VIP and job-training queries. Every method calls the HttpSubscribe
 * method of the same name and wraps the caller's listener in a new OnSuccessAndFaultSub. The
 * result or failure therefore comes back only through that listener. The class holds no fields, so
 * calls can be made in any order and repeated.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyClassifyModel implements MyClassifyContract.Model {

    /**
     * Page or filter values travel in the map exactly as the caller built it. Nothing here adds or
     * checks keys, so a key the caller leaves out is simply not sent by this method.
     */
    @Override
    public void GetZhenShuCourseList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetZhenShuCourseList(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseListByPageNew(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseListByPageNew(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetPracticeExamListByPage(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetPracticeExamListByPage(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetCourceFilesListByPage(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourceFilesListByPage(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void FindUpdateCase(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.FindUpdateCase(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * Sends the same request as MineModel.GetTeacherClassRelationList; both forward the map to
     * HttpSubscribe.GetTeacherClassRelationList.
     */
    @Override
    public void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTeacherClassRelationList(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetStudentListByClassId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetStudentListByClassId(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void AddUpdateClass(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.AddUpdateClass(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void UnlinkTeacherClass(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.UnlinkTeacherClass(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * Takes no map, while GetCourseInfoByUser1 below takes one; the two call separate
     * HttpSubscribe methods.
     */
    @Override
    public void GetCourseInfoByUser(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseInfoByUser(new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseJuniorOrderList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseJuniorOrderList(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseInfoByUser1(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseInfoByUser1(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * Takes only a listener, so the request carries no parameters chosen by the caller.
     */
    @Override
    public void GetMyKzCourseList(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetMyKzCourseList(new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetPaidJobInternshipList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetPaidJobInternshipList(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetBuyCourseList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetBuyCourseList(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void StudentQuitClassByTeacher(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.StudentQuitClassByTeacher(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Always passes a new empty HashMap, so this request carries no caller parameters, unlike
     * MineModel.IsVip, which forwards the caller's map to the same call.
     */
    @Override
    public void IsVip(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.IsVip(new HashMap<>(),  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * The only method in this class that takes a prepared RequestBody instead of a map, so the
     * caller builds and encodes the body.
     */
    @Override
    public void GetJobTrainingEndRecord(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetJobTrainingEndRecord(requestBody,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetExamCourseDetailsList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetExamCourseDetailsList(map, new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }
}
