/*
 * Declares a contract shaped like the exam contract, but its questions arrive as
 * CourseExamBeanOut. The Model uses Old-suffixed subject and summary requests, SubmitExam instead
 * of SubmitExamStu, and GetCourseExamPaperBasicInfo and GetTaskExamPaperInfoView in its request
 * set. All requests take string parameters and answer through a listener.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class ExamCourseSecCopyContract {
    public interface Presenter {

    }

    /**
     * Its callbacks match the exam View one for one except showQuestions, so a class cannot
     * implement both Views with a single showQuestions method.
     */
    public interface View extends IBaseView {
        void isVip(Boolean vip);
        void showQuestions(CourseExamBeanOut question);
        void showUndoCount(int count);
        void showH5Param1(List<SubTypeBeanOut> list);
        void showH5Param2(List<SummaryBean> list);
        void afterSubmit(SubmitBeanOut result);
    }

    /**
     * It shares only IsVip, GetTaskExamPaperBasicInfo and GetExamPaperGradeInfoView with the exam
     * Model, so the two Models cannot be swapped for each other.
     */
    public interface Model extends IBaseModel {
        void IsVip(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetAppSubjectByTypeOld(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetAppSummaryListOld(Map<String, String> map, OnSuccessAndFaultListener listener);
        void SubmitExam(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTaskExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTaskExamPaperInfoView(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetExamPaperGradeInfoView(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
