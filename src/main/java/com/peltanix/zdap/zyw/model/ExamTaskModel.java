/*
 * Serves the exam-task screen by passing each request's parameter map to a single static
 * HttpSubscribe method, with the listener wrapped in a new OnSuccessAndFaultSub. It keeps no
 * state. Its methods and endpoints match ExamCourseTestModel except GetTaskExamPaperBasicInfo,
 * which here calls HttpSubscribe.GetTaskExamPaperBasicInfo directly.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.ExamTaskContract;

import java.util.Map;

public class ExamTaskModel implements ExamTaskContract.Model {
    @Override
    public void GetExamPaperGradeInfoView(Map<String, String> value, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetExamPaperGradeInfoView(value, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Calls the plain task endpoint, while ExamCourseTestModel and ExamModel route this same
     * contract method to other endpoints.
     */
    @Override
    public void GetTaskExamPaperBasicInfo(Map<String, String> value, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskExamPaperBasicInfo(value, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
    /**
     * Summary and subject lists use the Old endpoint variants.
     */
    @Override
    public void GetAppSummaryList(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetAppSummaryListOld(signMap, new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void GetAppSubjectByType(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetAppSubjectByTypeOld(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void submit(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SubmitExam(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void IsVip(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.IsVip(value, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Forwards the caller's map unchanged to HttpSubscribe.StopTestTask.
     */
    @Override
    public void StopTestTask(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.StopTestTask(value, new OnSuccessAndFaultSub(listener));
    }
}
