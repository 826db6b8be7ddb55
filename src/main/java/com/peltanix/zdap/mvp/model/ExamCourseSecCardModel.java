/*
 * Implements ExamCourseSecCardContract.Model by handing each request to a static HttpSubscribe
 * method, wrapping the caller's OnSuccessAndFaultListener in a new OnSuccessAndFaultSub every
 * time. The class has no fields, so nothing here ties one call to another or needs them in any
 * order. Results reach the caller only through the listener it passed in.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ExamCourseSecCardContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ExamCourseSecCardModel implements ExamCourseSecCardContract.Model{
    /**
     * 教师端 考核任务详情 任务内容，课程章节
     * @param getUrl
     * @param map
     */
    @Override
    public void GetYssxSectionTopicList(String getUrl, Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // Unlike the other methods, the endpoint address comes from the caller as getUrl and is
        // passed on unchanged along with the query map.
        HttpSubscribe.GetYssxSectionTopicList(getUrl, map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
    @Override
    public void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseExamPaperBasicInfo(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
    @Override
    public void GetExamPaperGradeInfoView(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetExamPaperGradeInfoView(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
    @Override
    public void GetTaskStatusById(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskStatusById(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetTaskExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskExamPaperBasicInfo(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetTaskExamPaperInfoView(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskExamPaperInfoView(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * submit and SubmitExam both end in HttpSubscribe.SubmitExam with the same arguments, so
     * either name sends the same request.
     */
    @Override
    public void submit(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.SubmitExam(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));

    }

    @Override
    public void SubmitExam(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.SubmitExam(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Same forwarding as the rest: this method adds nothing to the map and checks nothing, and a
     * null map or listener is passed on as is.
     */
    @Override
    public void IsVip(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.IsVip(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));

    }
}
