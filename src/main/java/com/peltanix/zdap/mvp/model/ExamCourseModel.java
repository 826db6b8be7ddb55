/*
 * Implements ExamCourseSecContract.Model with five calls: section topics, exam submission, exam
 * paper basic info, summary list and subjects by type. Each wraps the caller's listener in a new
 * OnSuccessAndFaultSub and hands it to one HttpSubscribe request. The class has no fields, so
 * nothing carries over from one call to the next.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ExamCourseSecContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ExamCourseModel implements ExamCourseSecContract.Model{
    @Override
    public void GetYssxSectionTopicList(String userId,Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetYssxSectionTopicList(userId,map,sub);
    }

    @Override
    public void SubmitExam(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener){
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The plain SubmitExam request is used here, whereas ExamCardZsModel sends SubmitExamNew.
        HttpSubscribe.SubmitExam(map,sub);
    }
    @Override
    public void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCourseExamPaperBasicInfo(map,sub);
    }

    @Override
    public void GetAppSummaryList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener){
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetAppSummaryList(map,sub);
    }

    @Override
    public void GetAppSubjectByType(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // Like every other call here, this one returns nothing, and the caller learns the outcome
        // only through the listener.
        HttpSubscribe.GetAppSubjectByType(map,sub);
    }
}
