/*
 * Forwards the exam-course-test screen's network requests to HttpSubscribe. Each method wraps the
 * caller's listener in a new OnSuccessAndFaultSub and passes it, with the parameter map, to one
 * static HttpSubscribe call. The class holds no fields, so calls share no state and need no set
 * order.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.ExamCourseTestStuContract;

import java.util.Map;

public class ExamCourseTestModel implements ExamCourseTestStuContract.Model {
    @Override
    public void GetExamPaperGradeInfoView(Map<String, String> value, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetExamPaperGradeInfoView(value, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Implements the task-paper lookup with GetCourceOnlineExamPaperBasicInfo, not with
     * HttpSubscribe.GetTaskExamPaperBasicInfo.
     */
    @Override
    public void GetTaskExamPaperBasicInfo(Map<String, String> value, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourceOnlineExamPaperBasicInfo(value, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Summary and subject lookups here use the Old variants of the HttpSubscribe calls.
     */
    @Override
    public void GetAppSummaryList(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetAppSummaryListOld(signMap, new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void GetAppSubjectByType(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetAppSubjectByTypeOld(value, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Submission goes through HttpSubscribe.SubmitExam with the map as given.
     */
    @Override
    public void submit(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SubmitExam(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void IsVip(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.IsVip(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void StopTestTask(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.StopTestTask(value, new OnSuccessAndFaultSub(listener));
    }
}
