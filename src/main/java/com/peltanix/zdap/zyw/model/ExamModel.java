/*
 * Routes the exam screen's requests to HttpSubscribe, one static call per method. Each call gets
 * the caller's parameter map and a new OnSuccessAndFaultSub wrapping the given listener. No fields
 * are kept, so the methods are independent and can be called in any order. Several contract
 * methods map onto differently named endpoints, as noted below.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.ExamContract;

import java.util.Map;

public class ExamModel implements ExamContract.Model {
    @Override
    public void IsVip(Map<String, String> map, OnSuccessAndFaultListener callback) {
        HttpSubscribe.IsVip(map, new OnSuccessAndFaultSub(callback));
    }

    /**
     * Uses the Exm-prefixed subject endpoint, unlike the GetAppSubjectByTypeOld call in
     * ExamTaskModel.
     */
    @Override
    public void GetAppSubjectByType(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetExmAppSubjectByType(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetExamPaperBasicInfo(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetExamPaperBasicInfo(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetExamPaperBasicInfoView(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetExamPaperBasicInfoView(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void SubmitExamStu(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SubmitExamStu(value, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Likewise uses the Exm-prefixed summary endpoint.
     */
    @Override
    public void GetAppSummaryList(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetExmAppSummaryList(value, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Task paper info comes from GetTaskExamPaperBasicInfoJiaoJuan here, which is a different
     * endpoint from the one ExamTaskModel uses for the same contract method.
     */
    @Override
    public void GetTaskExamPaperBasicInfo(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTaskExamPaperBasicInfoJiaoJuan(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetExamPaperGradeInfoView(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetExamPaperGradeInfoView(value, new OnSuccessAndFaultSub(listener));
    }
}
