/*
 * Issues every request of an exam flow through HttpSubscribe. It submits an exam, loads basic info
 * and view info for course and task exam papers, loads a graded paper view, runs the Old summary
 * and subject lookups, and checks VIP status. All eight methods forward their parameter map
 * unchanged to the HttpSubscribe method of the same name, wrapping the listener in a new
 * OnSuccessAndFaultSub. There are no fields, so the class imposes no call order, and any sequence,
 * such as loading a paper before submitting it, is up to the caller.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.ExamCourseSecCopyContract;

import java.util.Map;

public class ExamCourseSecCopyModel implements ExamCourseSecCopyContract.Model {

    @Override
    public void SubmitExam(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.SubmitExam(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    /**
     * Course and task papers use separate basic-info endpoints, and nothing here decides which one
     * applies, so the caller must choose.
     */
    @Override
    public void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetCourseExamPaperBasicInfo(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetTaskExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetTaskExamPaperBasicInfo(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetExamPaperGradeInfoView(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetExamPaperGradeInfoView(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetTaskExamPaperInfoView(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetTaskExamPaperInfoView(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetAppSummaryListOld(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetAppSummaryListOld(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
    @Override
    public void GetAppSubjectByTypeOld(Map<String, String> map , OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetAppSubjectByTypeOld(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
    @Override
    public void IsVip(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.IsVip(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

}
