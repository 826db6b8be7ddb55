/*
 * Implements ExamCardZSContract.Model with four calls: exam paper basic info, exam submission,
 * favorite topics and error topics. Each wraps the caller's listener in a new OnSuccessAndFaultSub
 * and forwards the unchanged map to one HttpSubscribe request. No state is kept between calls.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ExamCardZSContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ExamCardZsModel implements ExamCardZSContract.Model{
    @Override
    public void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // Sends the KZ variant of the basic info request, where ExamCourseModel sends
        // GetCourseExamPaperBasicInfo.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetKZCourseExamPaperBasicInfo(map,sub);
    }

    @Override
    public void SubmitExam(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener){
        // Submission goes through SubmitExamNew, while ExamCourseModel.SubmitExam uses
        // HttpSubscribe.SubmitExam.
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.SubmitExamNew(map,sub);
    }

    @Override
    public void GetFavoritesTopicList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The favorites and errors loads differ only in the request sent.
        HttpSubscribe.GetFavoritesTopicList(map,sub);
    }

    @Override
    public void GetErrorsTopicList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetErrorsTopicList(map,sub);
    }
}
